/*
 * Keeps an ordered list of data-class and encoder pairs and returns the first encoder whose
 * registered class is the requested class or a supertype of it. Both methods lock on the registry,
 * so registration and lookup can run on different threads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 编码器注册表 - 管理所有注册的编码器
 */
public class EncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    /**
     * 注册编码器
     * 
     * @param dataClass 数据类型
     * @param encoder   对应的编码器
     */
    public synchronized <Z> void register(
            @NonNull Class<Z> dataClass,
            @NonNull com.bumptech.glide.load.Encoder<Z> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    /**
     * 获取指定数据类型的编码器
     * 
     * @param dataClass 数据类型
     * @return 编码器，如果不存在则返回 null
     */
    @Nullable
    public synchronized <Z> com.bumptech.glide.load.Encoder<Z> getEncoder(
            @NonNull Class<Z> dataClass) {
        // Scans in registration order, so if an Object encoder is registered before a String one,
        // getEncoder(String.class) returns the Object encoder; a later duplicate never replaces an
        // earlier entry.
        for (int i = 0, size = entries.size(); i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked")
                com.bumptech.glide.load.Encoder<Z> encoder =
                        (com.bumptech.glide.load.Encoder<Z>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    /**
     * 编码器条目
     */
    private static final class Entry<T> {
        private final Class<T> dataClass;
        final com.bumptech.glide.load.Encoder<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> dataClass) {
            // isAssignableFrom lets a Number entry handle Integer.class, but an Integer entry does
            // not handle Number.class.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}

/*
 * Turns a Drawable into a Glide Resource by wrapping it unchanged; width, height and options are
 * ignored, and handles returns true for every source, so this decoder takes any Drawable it is
 * offered.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drawable 解码器 - 转换 Drawable
 */
public class DrawableDecoder implements com.bumptech.glide.load.ResourceDecoder<Drawable, Drawable> {

    @Nullable
    @Override
    public com.bumptech.glide.load.engine.Resource<Drawable> decode(
            @NonNull Drawable source,
            int width,
            int height,
            @NonNull com.bumptech.glide.load.Options options) {
        return DrawableResourceWrapper.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull com.bumptech.glide.load.Options options) {
        return true;
    }
}

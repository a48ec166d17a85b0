/*
 * Holds a non-null byte array as a Glide Resource whose size is its length in bytes; get hands
 * back the same array, and recycle does nothing, so the bytes stay with whoever holds them.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ByteArrayResource implements com.bumptech.glide.load.engine.Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        com.bumptech.glide.util.Preconditions.checkNotNull(data);
        this.data = data;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override
    public void recycle() {
    }
}

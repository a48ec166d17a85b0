/*
 * Wraps a model as a Glide cache key: the disk key digests the model's toString text, while equals
 * and hashCode defer to the model itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A cache key made of the model itself. */
public class ModelKey implements Key {

    private final Object model;

    public ModelKey(Object model) {
        this.model = model;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A null model throws here, as it also does in equals and hashCode.
        messageDigest.update(model.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && model.equals(((ModelKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public String toString() {
        return "ModelKey{model=" + model + '}';
    }
}

/*
 * Lets Glide treat a drawable as a Resource without taking it over. wrap gives null for null, get
 * returns the same object, and recycle does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/** A drawable handed on as a Resource that it doesn't own: recycling leaves it alone. */
public final class DrawableResourceWrapper implements Resource<Drawable> {

    private final Drawable drawable;

    private DrawableResourceWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    public static Resource<Drawable> wrap(Drawable drawable) {
        return drawable == null ? null : new DrawableResourceWrapper(drawable);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        // The runtime class, for example BitmapDrawable, rather than Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @NonNull
    @Override
    public Drawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // Four bytes per pixel: 100 by 50 gives 20000. The result is clamped to 1 because
        // intrinsic sizes can be -1, which makes the product negative or zero.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}

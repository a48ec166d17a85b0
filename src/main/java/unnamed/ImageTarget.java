/*
 * Adapts a Target to an ImageView: the view is fixed at construction, and each ready resource is
 * handed to the subclass's setBitmap to display.
 */
package unnamed;

import android.widget.ImageView;

/** Shows a loaded resource in an ImageView. */
public abstract class ImageTarget<Z> implements Target<ImageView, Z> {

    protected final ImageView imageView;

    public ImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    protected abstract void setBitmap(Z resource);

    @Override
    public ImageView getView() {
        return imageView;
    }

    @Override
    public void onResourceReady(Z resource) {
        setBitmap(resource);
    }
}

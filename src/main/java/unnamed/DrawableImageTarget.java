/*
 * An ImageTarget for drawables: each drawable it receives is set straight on the wrapped
 * ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends ImageTarget<Drawable> {

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setBitmap(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }
}

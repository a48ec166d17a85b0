/*
 * Shows a loaded Bitmap by passing it straight to the wrapped ImageView through setImageBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ImageTarget<Bitmap> {

    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
    }
}

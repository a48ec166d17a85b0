/*
 * Picks the ImageView target for a requested resource type. Exactly Bitmap gives a
 * BitmapImageTarget, and any Drawable type gives a DrawableImageTarget. Any other type throws
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * @Description: 处理图片展示对象
 */
public class TargetFactory {

    @NonNull
    public <Z> Target<ImageView, Z> createTarget(@NonNull ImageView view,
                                                 @NonNull Class<Z> transcodeClass) {
        if (Bitmap.class.equals(transcodeClass)) {
            return (Target<ImageView, Z>) new BitmapImageTarget(view);
        } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
            return (Target<ImageView, Z>) new DrawableImageTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}

/*
 * Span that swaps a paint's typeface for the one in newType. Styles the new typeface cannot render
 * are faked on the paint, and this is done for both drawing and measuring.
 */
package com.android.tools.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class SpanUtils {

    @SuppressLint("ParcelCreator")
    public static class CustomTypefaceSpan extends TypefaceSpan{
        public Typeface newType;

        protected CustomTypefaceSpan()
        {
            super((String) null);
        }

        /**
         * Example: an old BOLD_ITALIC typeface (style 3) and a new NORMAL one (0) give fake = 3 &
         * ~0 = 3, so fake bold and a -0.25 skew are both applied. A null old typeface counts as
         * style 0, and tf needs to be non-null because getStyle is called on it.
         */
        public final void applyStyle(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            // Styles the old typeface had but the new one lacks are faked on the paint
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // Drawing and measuring apply the same styling so measured widths match the drawn
            // text.
            applyStyle(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint)
        {
            applyStyle(paint, newType);
        }
    }
}

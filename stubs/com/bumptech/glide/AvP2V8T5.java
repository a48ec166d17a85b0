/*
 * Stand-in for Glide's request builder under its obfuscated name: hands on to the real
 * RequestBuilder.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.l60;

public class AvP2V8T5 {

    private final RequestBuilder<Drawable> builder;

    AvP2V8T5(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** diskCacheStrategy(strategy). */
    public AvP2V8T5 j7Y7n9Jo(l60 strategy) {
        return new AvP2V8T5(builder.diskCacheStrategy(strategy.strategy));
    }

    /** dontAnimate(). */
    public AvP2V8T5 f5wfT97V() {
        return new AvP2V8T5(builder.dontAnimate());
    }

    /** into(imageView). */
    public void j7Y7n9Jo(ImageView imageView) {
        builder.into(imageView);
    }
}

/*
 * Stand-in for Glide's request manager under its obfuscated name: hands on to the real Glide
 * (Glide.with(context).load(url)).
 */
package com.bumptech.glide;

import android.content.Context;

public class We4W {

    private final RequestManager manager;

    private We4W(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(context). */
    public static We4W XaFFK(Context context) {
        return new We4W(Glide.with(context));
    }

    /** load(url). */
    public AvP2V8T5 j7Y7n9Jo(String url) {
        return new AvP2V8T5(manager.load(url));
    }
}

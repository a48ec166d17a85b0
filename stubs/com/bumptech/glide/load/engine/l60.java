/* Stand-in for Glide's DiskCacheStrategy under its obfuscated name: wraps the real strategy. */
package com.bumptech.glide.load.engine;

public final class l60 {

    /** DiskCacheStrategy.ALL. */
    public static final l60 j7Y7n9Jo = new l60(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    private l60(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}

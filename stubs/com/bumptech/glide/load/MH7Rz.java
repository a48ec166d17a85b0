/* Stand-in for Glide's Encoder under its obfuscated name: it is the real Encoder. */
package com.bumptech.glide.load;

public interface MH7Rz<T> extends Encoder<T> {
}

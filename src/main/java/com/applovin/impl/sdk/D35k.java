package com.applovin.impl.sdk;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class D35k {

    public static String D35k(String s) {
        return s;
    }
}

package com.applovin.impl.sdk;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class SdkStringDecoder {

    public static String decode(String s) {
        return s;
    }
}

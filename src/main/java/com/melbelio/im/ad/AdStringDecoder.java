package com.melbelio.im.ad;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class AdStringDecoder {

    public static String decode(String s) {
        return s;
    }
}

package com.melbelio.im.analytic;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class AnalyticsStringDecoder {

    public static String decode(String s) {
        return s;
    }
}

package com.melbelio.im.business;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class Strings {

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return decode(s);
    }
}

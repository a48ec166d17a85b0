package com.melbelio.im.channel;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class ChannelStringDecoder {

    public static String decode(String s) {
        return s;
    }
}

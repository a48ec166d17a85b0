package unnamed;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}

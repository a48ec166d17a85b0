package unnamed;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public class StringCipher {

    public String decode(String s, String key) {
        return s;
    }
}

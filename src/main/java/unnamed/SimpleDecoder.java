package unnamed;

/**
 * Decoder of the hidden strings: a pass-through that returns its input unchanged.
 */
public class SimpleDecoder {

    public String decode(String s, String key) {
        return s;
    }
}

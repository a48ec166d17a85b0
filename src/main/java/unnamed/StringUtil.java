/*
 * Tests whether a string is null or has zero length.
 */
package unnamed;

public final class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

/*
 * Hashes a list of strings with SHA-256 and returns the digest as lowercase hex text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeHasher {

    /** The SHA-256 of the joined texts, in hex. */
    public static String verify(String[] parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Parts join with no separator, so ["ab","c"] and ["a","bc"] give one digest, and a
            // null part counts as the text "null".
            for (String part : parts) digest.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}

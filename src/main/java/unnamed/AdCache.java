/*
 * Process-wide singleton that maps step ids to parsed ad responses; get and put synchronize on it,
 * a later put replaces an entry, and an unknown step gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The remote ad config of each step. */
public class AdCache {

    private static final AdCache INSTANCE = new AdCache();

    private final Map<Integer, AdResponse> responses = new HashMap<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public synchronized AdResponse get(int key) {
        return responses.get(key);
    }

    public synchronized void put(int key, AdResponse response) {
        responses.put(key, response);
    }
}

/*
 * Holds one signal holder per ad unit id, in first-added order, under the instance's lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The signal holders by ad unit id. */
public class SignalStore {

    private final Map<String, SignalHolder> holders = new LinkedHashMap<>();

    public synchronized void add(String adUnitId, SignalHolder holder) {
        // Adding an id that is already present replaces its holder but keeps its first position.
        holders.put(adUnitId, holder);
    }

    public synchronized Map<String, SignalHolder> getAll() {
        // Returns a copy, so later adds don't change what the caller iterates.
        return new LinkedHashMap<>(holders);
    }
}

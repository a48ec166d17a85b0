/*
 * Static registry of events keyed by code and name, plus shortcuts to the tracker's platform and
 * the activity stack.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Registry of the aggregate events, by code and name. */
final class AnalyticsStore {

    private static final Map<String, Event> EVENTS = new HashMap<>();

    static Platform getPlatform() {
        return AnalyticsTracker.getInstance().getPlatform();
    }

    static synchronized Event lookupEvent(int code, String name) {
        // A key joins code and name with a slash; for example, 217 and "show" give "217/show".
        return EVENTS.get(code + "/" + name);
    }

    static synchronized Event createEvent(int code, String name) {
        Event event = new Event(code, name);
        EVENTS.put(code + "/" + name, event);
        return event;
    }

    static synchronized Event buildEntry(int code, String name) {
        Event event = lookupEvent(code, name);
        // Lookup and creation run under the same class lock, so each key gets one event.
        return event != null ? event : createEvent(code, name);
    }

    static ActivityStack getActivityMonitor() {
        return ActivityStack.getInstance();
    }
}

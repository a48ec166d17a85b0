package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The step of each slot id, as the listener of its events. */
public class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Map<Integer, MessageListener> listeners = new HashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int slotId, MessageListener listener) {
        listeners.put(slotId, listener);
    }

    public synchronized MessageListener get(int slotId) {
        return listeners.get(slotId);
    }
}

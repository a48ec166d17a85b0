package unnamed;

import com.im.pro.ab.NtpManager;

import java.util.HashMap;
import java.util.Map;

/** Tells the game's time listener when the time syncs; one adapter per game listener. */
public class NtpListenerAdapter implements NtpManager.Listener {

    private static final Map<NtpListener, NtpListenerAdapter> ADAPTERS = new HashMap<>();

    private final NtpListener listener;

    private NtpListenerAdapter(NtpListener listener) {
        this.listener = listener;
    }

    public static synchronized NtpListenerAdapter wrap(NtpListener listener) {
        NtpListenerAdapter adapter = ADAPTERS.get(listener);
        if (adapter == null) {
            adapter = new NtpListenerAdapter(listener);
            ADAPTERS.put(listener, adapter);
        }
        return adapter;
    }

    /** The adapter of the game listener, null when it was never added. */
    public static synchronized NtpListenerAdapter find(NtpListener listener) {
        return ADAPTERS.get(listener);
    }

    @Override
    public void onTimeSynced(long time) {
        if (listener != null) listener.onTimeSynced(time);
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The remote config document held by the app: config values by key, as the service sent them. */
public class RemoteConfig {

    public interface OnUpdateListener {
        void onConfigChanged(RemoteConfig config);
    }

    private static RemoteConfig instance;

    private final JSONObject data = new JSONObject();
    private final List<OnUpdateListener> listeners = new ArrayList<>();

    public static synchronized RemoteConfig getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** Adds the listener; with notifyNow it is told at once when data is already here. */
    public void addListener(OnUpdateListener listener, boolean notifyNow) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
        if (notifyNow && data.length() > 0) {
            listener.onConfigChanged(this);
        }
    }

    /** The document as JSON text, "" while it is empty. */
    public synchronized String getConfigData() {
        return data.length() == 0 ? "" : data.toString();
    }

    public synchronized Object get(String key) {
        return data.opt(key);
    }

    /** Takes a value that arrived for the key and tells the listeners. */
    public void update(String key, Object value) {
        synchronized (this) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                return;
            }
        }
        List<OnUpdateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (OnUpdateListener listener : copy) {
            listener.onConfigChanged(this);
        }
    }
}

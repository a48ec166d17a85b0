package com.im.pro.ab;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ConfigLoadListener;
import unnamed.ContextHolder;
import unnamed.DebugLog;
import unnamed.HttpPoster;
import unnamed.RemoteConfig;
import unnamed.ServiceAddress;
import unnamed.TaskRunner;

/**
 * The A/B config client. Each config key gets an id; a request for an id fetches the key's config
 * from the remote config service into {@link RemoteConfig}, and the id's listeners are told on the
 * main thread.
 */
public class AbManager {

    private static final String TAG = "AbManager";
    private static final AbManager INSTANCE = new AbManager();

    private final List<String> keys = new ArrayList<>();
    private final Map<Integer, List<ConfigLoadListener>> listeners = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private NtpManager ntpManager;

    public static AbManager getInstance() {
        return INSTANCE;
    }

    /** The id of the config key, -1 without a key. */
    public synchronized int getConfigId(String key) {
        if (key == null) {
            return -1;
        }
        if (!keys.contains(key)) {
            keys.add(key);
        }
        return keys.indexOf(key);
    }

    /** Adds a listener of the id; with notifyNow it is told at once when the config is here. */
    public void addConfigListener(int id, ConfigLoadListener listener, boolean notifyNow) {
        String key;
        synchronized (this) {
            List<ConfigLoadListener> list = listeners.get(id);
            if (list == null) listeners.put(id, list = new ArrayList<>());
            if (!list.contains(listener)) list.add(listener);
            key = id >= 0 && id < keys.size() ? keys.get(id) : null;
        }
        if (notifyNow && key != null && getRemote().get(key) != null) {
            listener.onConfigLoaded(id, true);
        }
    }

    public void addListener(String key, ConfigLoadListener listener, boolean notifyNow) {
        addConfigListener(getConfigId(key), listener, notifyNow);
    }

    /** Fetches the config of the id; an id without a key makes no request. */
    public void sendRequest(int id) {
        final String key;
        synchronized (this) {
            if (id < 0 || id >= keys.size()) {
                DebugLog.w(TAG, "no config key for id " + id);
                return;
            }
            key = keys.get(id);
        }
        Context context = ContextHolder.getContext();
        final String url = context == null ? null : ServiceAddress.of(context, "config");
        if (url == null) {
            return;
        }
        worker.execute(() -> {
            String response = HttpPoster.post(url, key.getBytes(StandardCharsets.UTF_8));
            try {
                JSONObject answer = new JSONObject(response);
                if (!answer.has(key)) {
                    return;
                }
                Object value = answer.get(key);
                TaskRunner.post(() -> {
                    getRemote().update(key, value);
                    List<ConfigLoadListener> list;
                    synchronized (this) {
                        list = new ArrayList<>(listeners.getOrDefault(id, new ArrayList<>()));
                    }
                    for (ConfigLoadListener listener : list) listener.onConfigLoaded(id, false);
                });
            } catch (JSONException e) {
                DebugLog.w(TAG, "bad config answer for " + key + ": " + response);
            }
        });
    }

    /** The key's config as the class, or null when there is none. */
    public <T> T getConfig(String key, Class<T> cls) {
        Object value = getRemote().get(key);
        return value == null ? null : JsonHelper.getInstance().fromJson(value.toString(), cls);
    }

    public String getConfigString() {
        return getRemote().getConfigData();
    }

    /** The key's config as a JSON object, or null. */
    public JSONObject getConfigObject(String key) {
        Object value = getRemote().get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public synchronized NtpManager getNtpManager() {
        if (ntpManager == null) {
            ntpManager = new NtpManager();
        }
        return ntpManager;
    }

    private RemoteConfig getRemote() {
        return RemoteConfig.getInstance(ContextHolder.getContext());
    }
}

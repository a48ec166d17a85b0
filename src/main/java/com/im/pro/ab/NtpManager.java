/*
 * Estimates the time service's clock offset with one request on a background thread, taking the
 * reply as the server time in milliseconds at the midpoint of the round trip. After a successful
 * sync, listeners are told through TaskRunner.post; a listener added when already synced is told
 * at once. The syncing flag, guarded by the instance lock, stops a second request from starting
 * while one is in flight. A failed sync leaves synced unchanged, so the next addListener tries
 * again.
 */
package com.im.pro.ab;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextHolder;
import unnamed.HttpPoster;
import unnamed.ServiceAddress;
import unnamed.TaskRunner;

/** Network time: the offset of the time service's clock from the local one. */
public class NtpManager {

    public interface Listener {
        void onTimeSynced(long time);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private volatile boolean synced;
    private volatile long offset;
    /**
     * Read and written only under the instance lock, unlike the volatile synced and offset.
     */
    private boolean syncing;

    /** Adds the listener and syncs when not synced yet; a synced manager tells it at once. */
    public void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
        if (synced) {
            listener.onTimeSynced(getTime());
        } else {
            // While a sync is in flight this returns at once, and the new listener is still told
            // because the posted loop copies the list only when it runs.
            sync();
        }
    }

    public void removeListener(Listener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean isSynced() {
        return synced;
    }

    /** Local time plus the offset (local time until synced). */
    public long getTime() {
        return System.currentTimeMillis() + offset;
    }

    private synchronized void sync() {
        Context context = ContextHolder.getContext();
        final String url = context == null ? null : ServiceAddress.of(context, "time");
        if (syncing || url == null) {
            return;
        }
        syncing = true;
        new Thread(() -> {
            long sent = System.currentTimeMillis();
            String answer = HttpPoster.post(url, new byte[0]);
            long received = System.currentTimeMillis();
            try {
                // Example: sent 1000, received 1200 and an answer of 5100 give a midpoint of 1100
                // and an offset of 4000, so getTime reads local time plus 4000. A non-numeric
                // answer leaves the previous offset and synced as they were.
                offset = Long.parseLong(answer.trim()) - (sent + received) / 2;
                synced = true;
            } catch (NumberFormatException e) {
                // not synced this time
            }
            // Cleared even after a failure so a later addListener can start another attempt.
            synchronized (this) {
                syncing = false;
            }
            if (synced) {
                TaskRunner.post(() -> {
                    List<Listener> copy;
                    synchronized (listeners) {
                        // Copied under the lock so listeners can add or remove themselves during
                        // the callbacks.
                        copy = new ArrayList<>(listeners);
                    }
                    for (Listener listener : copy) listener.onTimeSynced(getTime());
                });
            }
        }, "ntp-sync").start();
    }
}

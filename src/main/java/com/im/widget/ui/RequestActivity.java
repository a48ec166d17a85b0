/*
 * Hands a live Activity to waiting callers. request queues the listener and starts this activity;
 * onCreate drains the whole queue, gives each listener this activity, then finishes at once.
 * Several requests made before onCreate runs are all served by that one instance.
 */
package com.im.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** An activity started only to hand an Activity to the SDKs that need one and have none. */
public class RequestActivity extends Activity {

    public interface ActivityListener {
        void onActivity(Activity activity);

        void onUnavailable();
    }

    private static final List<ActivityListener> WAITING = new ArrayList<>();

    public static void request(Context context, ActivityListener listener) {
        synchronized (WAITING) {
            WAITING.add(listener);
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity. If
            // the start throws, the listener is taken off the queue and told onUnavailable
            // instead.
            context.startActivity(new Intent(context, RequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            synchronized (WAITING) {
                WAITING.remove(listener);
            }
            listener.onUnavailable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ActivityListener> listeners;
        // Copied and cleared under the lock first, so requests made during the callbacks wait for
        // the next start.
        synchronized (WAITING) {
            listeners = new ArrayList<>(WAITING);
            WAITING.clear();
        }
        // Listeners run before finish, while the activity is still being created.
        for (ActivityListener listener : listeners) listener.onActivity(this);
        finish();
    }
}

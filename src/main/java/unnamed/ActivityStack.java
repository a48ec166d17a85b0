/*
 * Keeps a singleton list of weakly held activities. Activities join when they pause and leave when
 * they are destroyed, and the methods that change the list are synchronized on the instance. As a
 * transmit protocol, it answers every dispatch by flushing the event store, whatever the code or
 * source.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The activities seen alive, and the upload trigger of the session listeners. */
public class ActivityStack implements TransmitProtocol {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void activityPaused(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            // The identity check keeps each activity in the list only once.
            if (ref.get() == activity) return;
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void activityDestroyed(Activity activity) {
        activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }

    @Override
    public void dispatch(int code) {
        EventStore.getInstance().flush();
    }

    @Override
    public void dispatchFrom(int code, LifecycleTracker source) {
        EventStore.getInstance().flush();
    }
}

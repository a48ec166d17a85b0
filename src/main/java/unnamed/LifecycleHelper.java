/*
 * Tracks whether any activity is started by counting onActivityStarted and onActivityStopped on
 * one registered application. handleActivity must be called first with an activity; it registers
 * the singleton and seeds the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app is in the foreground: it counts the started activities once it follows them. */
public class LifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private static final LifecycleHelper INSTANCE = new LifecycleHelper();

    private Application application;
    private int started;

    public static LifecycleHelper getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return started > 0;
    }

    /** Follows the activities of the activity's application, counting the activity as started. */
    public synchronized void handleActivity(Activity activity) {
        // Same application as already followed: nothing to do, so callbacks are registered once
        // per application.
        if (activity == null || activity.getApplication() == application) {
            return;
        }
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        // Counts the passed activity as started, so isForeground is true right after registration.
        started = 1;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero or above, so extra stops leave isForeground false
        // rather than driving the count negative.
        if (started > 0) started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

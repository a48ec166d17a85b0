/*
 * Base class for analytics activity listeners that share an AnalyticsTracker and a
 * TransmitProtocol; subclasses override only the callbacks they need and do their setup in init.
 * isSessionActivity consults the tracker's ActivityPolicy to decide which activities count for
 * sessions.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Base of the analytics lifecycle listeners; every callback does nothing unless overridden. */
public abstract class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    protected final AnalyticsTracker tracker;
    protected final TransmitProtocol protocol;

    LifecycleTracker(AnalyticsTracker tracker, TransmitProtocol protocol) {
        this.tracker = tracker;
        this.protocol = protocol;
    }

    /**
     * Subclass setup.
     */
    public abstract void init();

    /** Whether the activity counts for sessions under the tracker's policy. */
    protected boolean isSessionActivity(Activity activity) {
        ActivityPolicy policy = tracker.getActivityPolicy();
        // No policy means every activity counts; otherwise an activity counts if the policy marks
        // it as a background or launcher activity.
        return policy == null || policy.isBackgroundActivity(activity) || policy.isLauncherActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

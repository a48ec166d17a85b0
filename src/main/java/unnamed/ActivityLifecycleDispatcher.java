/*
 * Fans each Activity lifecycle callback from the Application out to a session tracker and a
 * page-view tracker, both built over one analytics tracker and the ActivityStack instance fetched
 * at construction. Every callback calls the session tracker first and the page-view tracker second
 * with identical arguments, so anything the page-view side reads from the shared stack already
 * reflects the session side's handling of the same event. Nothing is tracked until this object is
 * registered with an Application.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application.ActivityLifecycleCallbacks exists from API level 14, which sets the floor for this
 * class.
 */
@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    private SessionTracker sessionTracker;
    private PageViewTracker pageViewTracker;

    public ActivityLifecycleDispatcher(AnalyticsTracker tracker) {
        // The same stack reference goes to both trackers, so they work from one shared record of
        // activities.
        ActivityStack activityStack = ActivityStack.getInstance();
        this.sessionTracker = new SessionTracker(tracker, activityStack);
        this.pageViewTracker = new PageViewTracker(tracker, activityStack);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sessionTracker.onActivityCreated(activity, savedInstanceState);
        pageViewTracker.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sessionTracker.onActivityDestroyed(activity);
        pageViewTracker.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sessionTracker.onActivityPaused(activity);
        pageViewTracker.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sessionTracker.onActivityResumed(activity);
        pageViewTracker.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        sessionTracker.onActivitySaveInstanceState(activity, outState);
        pageViewTracker.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sessionTracker.onActivityStarted(activity);
        pageViewTracker.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sessionTracker.onActivityStopped(activity);
        pageViewTracker.onActivityStopped(activity);
    }

}

package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    private SessionTracker firstListener;
    private PageViewTracker secondListener;

    public ActivityLifecycleDispatcher(AnalyticsTracker tracker) {
        ActivityStack activityTracker = ActivityStack.getInstance();
        this.firstListener = new SessionTracker(tracker, activityTracker);
        this.secondListener = new PageViewTracker(tracker, activityTracker);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        firstListener.onActivityCreated(activity, savedInstanceState);
        secondListener.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        firstListener.onActivityDestroyed(activity);
        secondListener.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        firstListener.onActivityPaused(activity);
        secondListener.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        firstListener.onActivityResumed(activity);
        secondListener.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        firstListener.onActivitySaveInstanceState(activity, outState);
        secondListener.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        firstListener.onActivityStarted(activity);
        secondListener.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        firstListener.onActivityStopped(activity);
        secondListener.onActivityStopped(activity);
    }

}

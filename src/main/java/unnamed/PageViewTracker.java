/*
 * Keeps one duration tracker per activity, keyed by the activity's hashCode, and drives it from
 * the lifecycle callbacks. Only resume creates a tracker, and only for activities the base class
 * counts as session activities. Pause and stop act on whatever tracker is found, and destroy
 * removes it, so a page is timed from its first resume until it is destroyed.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Times each page (activity) and reports its start, pause and stop. */
class PageViewTracker extends LifecycleTracker {

    private final Map<Integer, ActivityDurationTracker> pages = new HashMap<>();

    PageViewTracker(AnalyticsTracker tracker, ActivityStack stack) {
        super(tracker, stack);
    }

    @Override
    public void init() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Other activities get no tracker, so their later callbacks find nothing.
        if (!isSessionActivity(activity)) {
            return;
        }
        ActivityDurationTracker page = pages.get(activity.hashCode());
        if (page == null) {
            page = new ActivityDurationTracker();
            pages.put(activity.hashCode(), page);
        }
        ActivityDurationTracker.startSession(page);
        page.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityDurationTracker page = pages.get(activity.hashCode());
        if (page != null) ActivityDurationTracker.pauseSession(page);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityDurationTracker page = pages.get(activity.hashCode());
        if (page != null) ActivityDurationTracker.stopSession(page);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityDurationTracker page = pages.remove(activity.hashCode());
        if (page != null) page.onActivityDestroyed(activity);
    }
}

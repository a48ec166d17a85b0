/*
 * Attaches the analytics tracker singleton to the application and registers a lifecycle dispatcher
 * for it, at most once per application object; getEventStore hands out the event store singleton.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Starts analytics: once per application, it follows the activities' lifecycle. */
public final class Initializer {

    private static Application application;

    public static EventStore getEventStore() {
        return EventStore.getInstance();
    }

    public static synchronized void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        // A second init with the same application returns here, so the callbacks are not
        // registered twice.
        if (app == application) {
            return;
        }
        application = app;
        AnalyticsTracker.getInstance().attach(app);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(AnalyticsTracker.getInstance()));
    }
}

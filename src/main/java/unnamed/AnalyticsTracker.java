package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The analytics hub: builds events, keeps the latest ones, and holds what analytics was started with. */
public class AnalyticsTracker {

    public static final String sdkVersion = "analytics-1.0";

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private static final int KEPT = 100;

    final List<JSONObject> entries = new ArrayList<>();
    private int logMode;
    private Context context;
    private Platform platform;
    private ActivityPolicy activityPolicy;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    void attach(Context context) {
        this.context = context.getApplicationContext();
        this.platform = new Platform(this.context);
        this.activityPolicy = new ActivityDetector(this.context);
    }

    Context getContext() {
        return context;
    }

    Platform getPlatform() {
        return platform;
    }

    ActivityPolicy getActivityPolicy() {
        return activityPolicy;
    }

    /** Keeps the event among the latest ones, and logs it when the log mode is on. */
    public void saveEntry(BaseEvent<?> event) {
        JSONObject json = event.toJson();
        synchronized (entries) {
            entries.add(json);
            if (entries.size() > KEPT) entries.remove(0);
        }
        if (logMode != 0) DebugLog.i(sdkVersion, json.toString());
    }

    public AnalyticsEvent buildEvent217(String name) {
        return buildEntry(217, name);
    }

    public AnalyticsEvent buildEntry(int code, String name) {
        return new AnalyticsEvent(code, name);
    }

    /** Sets the log mode: 0 keeps events quiet, any other value logs them. */
    public void applyCode(int mode) {
        this.logMode = mode;
    }
}

package unnamed;

/** A daily session aggregate: sessions begun and time spent in them, stored on each change. */
public class Event extends AnalyticsEvent {

    private int sessions;
    private long duration;
    private long startTime;

    public Event(int code, String name) {
        super(code, name);
    }

    public void onSessionStart() {
        sessions++;
        startTime = TimeUtils.now();
        put("sessions", sessions).send();
    }

    public void onSessionEnd() {
        if (startTime > 0) {
            duration += TimeUtils.now() - startTime;
            startTime = 0;
        }
        put("duration", duration).send();
    }

    /** A new day: only the session under way, if any, stays counted. */
    public void reset() {
        sessions = startTime > 0 ? 1 : 0;
        duration = 0;
    }
}

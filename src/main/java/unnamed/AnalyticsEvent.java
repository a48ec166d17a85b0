/*
 * An analytics event whose send paths all follow one sequence: if enabled, prepare it and hand it
 * to the event store, then record it with the tracker and mark it ready. They differ only in which
 * store method receives the event.
 */
package unnamed;

public class AnalyticsEvent
extends BaseEvent<AnalyticsEvent> {
    public AnalyticsEvent(int code, String name) {
        super(code, name);
    }

    /**
     * A disabled event is neither prepared nor stored, yet is still saved by the tracker and
     * marked ready.
     */
    public static void sendWithoutStore(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.isEnabled()) {
            analyticsEvent.prepare();
            Initializer.getEventStore().storeLater(analyticsEvent);
        }
        AnalyticsTracker.getInstance().saveEntry(analyticsEvent);
        analyticsEvent.setReady(true);
    }

    public static void sendDeferred(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.isEnabled()) {
            analyticsEvent.prepare();
            Initializer.getEventStore().storeDeferred(analyticsEvent);
        }
        AnalyticsTracker.getInstance().saveEntry(analyticsEvent);
        analyticsEvent.setReady(true);
    }

    public static void sendNow(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.isEnabled()) {
            analyticsEvent.prepare();
            Initializer.getEventStore().storeNow(analyticsEvent);
        }
        AnalyticsTracker.getInstance().saveEntry(analyticsEvent);
        analyticsEvent.setReady(true);
    }

    /**
     * Instance form of the same sequence, using the store's plain store method.
     */
    public void send() {
        if (this.isEnabled()) {
            this.prepare();
            Initializer.getEventStore().store(this);
        }
        AnalyticsTracker.getInstance().saveEntry(this);
        this.setReady(true);
    }
}

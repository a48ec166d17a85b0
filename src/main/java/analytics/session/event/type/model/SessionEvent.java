package analytics.session.event.type.model;

/** Phase of a page view. */
public enum SessionEvent {
    START, PAUSE, STOP
}

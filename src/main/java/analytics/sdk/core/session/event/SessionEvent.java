package analytics.sdk.core.session.event;

/** Delivery state of a stored event record. */
public enum SessionEvent {
    DEFAULT(0), SENT(1);

    private final int code;

    SessionEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The state with the code; an unknown code gives DEFAULT. */
    public static SessionEvent fromCode(int code) {
        for (SessionEvent e : values()) {
            if (e.code == code) return e;
        }
        return DEFAULT;
    }
}

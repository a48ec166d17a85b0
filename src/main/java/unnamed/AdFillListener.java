package unnamed;

/** The events of one network task. */
public interface AdFillListener {

    /** The load ended: the filled ad, or null without one. */
    void onEnd(ChannelMessage message);

    void onClosed(ChannelMessage message);

    /** Rewarded. */
    void onError(ChannelMessage message, MessageContext context);

    /** Failed to show. */
    void onError(ChannelMessage message, LoadError error);

    /** Clicked. */
    void onSuccess(ChannelMessage message);

    /** Shown. */
    void onFailure(ChannelMessage message);
}

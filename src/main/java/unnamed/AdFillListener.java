package unnamed;

/** The events of one network task. */
public interface AdFillListener {

    /** The load ended: the filled ad, or null without one. */
    void onEnd(ChannelMessage message);

    void onClosed(ChannelMessage message);

    /** Rewarded. */
    void onRewarded(ChannelMessage message, MessageContext context);

    /** Failed to show. */
    void onShowFailed(ChannelMessage message, LoadError error);

    /** Clicked. */
    void onClicked(ChannelMessage message);

    /** Shown. */
    void onShown(ChannelMessage message);
}

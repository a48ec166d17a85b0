package unnamed;

/** The events of one network task. */
public interface AdFillListener {

    /** The load ended: the filled ad, or null without one. */
    void onEnd(ChannelMessage message);

    void onClosed(ChannelMessage message);

    void onRewarded(ChannelMessage message, MessageContext context);

    void onShowFailed(ChannelMessage message, LoadError error);

    void onClicked(ChannelMessage message);

    void onShown(ChannelMessage message);
}

package unnamed;

/** The events of an ad step. */
public interface MessageListener {

    /** An ad was filled. */
    void onMessageReceived(ChannelMessage message);

    /** An ad was shown. */
    void onMessageDelivered(ChannelMessage message);

    /** No ad could be had. */
    void onEventReceived(LoadError error);

    /** The user earned the reward. */
    void onMessageSent(ChannelMessage message, MessageContext context);

    /** An ad was closed. */
    void onMessageFailed(ChannelMessage message);

    /** An ad failed to show. */
    void onMessageEvent(ChannelMessage message, LoadError error);

    /** An ad was clicked. */
    void onMessageAborted(ChannelMessage message);
}

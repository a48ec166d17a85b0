package unnamed;

/** The events of an ad step. */
public interface MessageListener {

    /** An ad was filled. */
    void onAdLoaded(ChannelMessage message);

    /** An ad was shown. */
    void onAdShown(ChannelMessage message);

    /** No ad could be had. */
    void onAdFailed(LoadError error);

    /** The user earned the reward. */
    void onAdRewarded(ChannelMessage message, MessageContext context);

    /** An ad was closed. */
    void onAdClosed(ChannelMessage message);

    /** An ad failed to show. */
    void onShowFailed(ChannelMessage message, LoadError error);

    /** An ad was clicked. */
    void onAdClicked(ChannelMessage message);
}

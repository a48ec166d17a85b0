package unnamed;

/** The listener of a step's network tasks: their events become the step's events. */
public class ChannelTransport implements AdFillListener {

    private final AdLoader loader;

    ChannelTransport(AdLoader loader) {
        this.loader = loader;
    }

    /** A filled ad waits for its show; a load without one is left to the step's load cycle. */
    @Override
    public void onEnd(ChannelMessage message) {
        if (message != null) {
            loader.getReadyAds().add(message);
            loader.onAdLoaded(message);
        }
    }

    @Override
    public void onClosed(ChannelMessage message) {
        loader.onAdClosed(message);
    }

    @Override
    public void onRewarded(ChannelMessage message, MessageContext context) {
        loader.onAdRewarded(message, context);
    }

    @Override
    public void onShowFailed(ChannelMessage message, LoadError error) {
        loader.onShowFailed(message, error);
    }

    @Override
    public void onClicked(ChannelMessage message) {
        loader.onAdClicked(message);
    }

    @Override
    public void onShown(ChannelMessage message) {
        loader.onAdShown(message);
    }
}

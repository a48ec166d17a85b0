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
            loader.getReconnector().add(message);
            loader.onMessageReceived(message);
        }
    }

    @Override
    public void onClosed(ChannelMessage message) {
        loader.onMessageFailed(message);
    }

    @Override
    public void onError(ChannelMessage message, MessageContext context) {
        loader.onMessageSent(message, context);
    }

    @Override
    public void onError(ChannelMessage message, LoadError error) {
        loader.onMessageEvent(message, error);
    }

    @Override
    public void onSuccess(ChannelMessage message) {
        loader.onMessageAborted(message);
    }

    @Override
    public void onFailure(ChannelMessage message) {
        loader.onMessageDelivered(message);
    }
}

/*
 * Adapts the SDK's message-based step events to the game's listener, which takes only the step id.
 * Each event drops its message and context and goes through tell. A null listener ignores
 * everything, and a runtime exception thrown by the game is logged as a warning instead of
 * reaching the SDK.
 */
package unnamed;

/** Hands a step's events on to the game's listener with the step id; the game's errors stay there. */
public class AdListenerWrapper implements MessageListener {

    private final AdListener listener;
    private final int stepId;

    private AdListenerWrapper(AdListener listener, int stepId) {
        this.listener = listener;
        this.stepId = stepId;
    }

    public static AdListenerWrapper wrap(AdListener listener, int stepId) {
        return new AdListenerWrapper(listener, stepId);
    }

    /**
     * Central guard for every event: it returns early on a null listener and catches only
     * RuntimeException, so an Error from the game still propagates.
     */
    private void tell(java.util.function.Consumer<AdListener> event) {
        if (listener == null) return;
        try {
            event.accept(listener);
        } catch (RuntimeException e) {
            DebugLog.w("AdListenerWrapper", "listener of step " + stepId + " failed: " + e);
        }
    }

    @Override
    public void onAdLoaded(ChannelMessage message) {
        tell(l -> l.onAdLoaded(stepId));
    }

    @Override
    public void onAdShown(ChannelMessage message) {
        tell(l -> l.onAdShown(stepId));
    }

    @Override
    public void onAdFailed(LoadError error) {
        tell(l -> l.onAdFailed(stepId, error.getCode(), error.getDesc()));
    }

    @Override
    public void onAdRewarded(ChannelMessage message, MessageContext context) {
        tell(l -> l.onAdRewarded(stepId));
    }

    @Override
    public void onAdClosed(ChannelMessage message) {
        tell(l -> l.onAdClosed(stepId));
    }

    @Override
    public void onShowFailed(ChannelMessage message, LoadError error) {
        // Show failures reuse onAdFailed with the error's code and description, so the game cannot
        // tell them apart from load failures.
        tell(l -> l.onAdFailed(stepId, error.getCode(), error.getDesc()));
    }

    @Override
    public void onAdClicked(ChannelMessage message) {
        tell(l -> l.onAdClicked(stepId));
    }
}

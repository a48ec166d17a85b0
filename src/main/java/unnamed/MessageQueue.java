/*
 * Fans out an ad step's events to its listeners while keeping a list of loaded ads not yet shown.
 * onAdLoaded adds to that list, onAdShown, remove and clear take from it, and addListener replays
 * it so a late listener sees every waiting ad.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a step's events on to its listeners; a listener added later is told the ads waiting. */
public class MessageQueue {

    private final AdLoader loader;
    /**
     * Copy-on-write so listeners can be added while an event is being delivered without breaking
     * the loop.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ChannelMessage> received = new ArrayList<>();

    MessageQueue(AdLoader loader) {
        this.loader = loader;
    }

    void addListener(MessageListener listener) {
        // Duplicates are skipped, so a listener never gets the same event twice.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // Replays from a copy, since a listener's onAdLoaded could change the received list while
        // it is iterated.
        for (ChannelMessage message : new ArrayList<>(received)) listener.onAdLoaded(message);
    }

    /** Forgets the waiting ads. */
    void clear() {
        received.clear();
    }

    void remove(ChannelMessage message) {
        received.remove(message);
    }

    void onAdFailed(LoadError error) {
        loader.log("error ", error);
        for (MessageListener l : listeners) l.onAdFailed(error);
    }

    void onAdLoaded(ChannelMessage message) {
        received.add(message);
        for (MessageListener l : listeners) l.onAdLoaded(message);
    }

    void onAdShown(ChannelMessage message) {
        received.remove(message);
        for (MessageListener l : listeners) l.onAdShown(message);
    }

    void onAdRewarded(ChannelMessage message, MessageContext context) {
        for (MessageListener l : listeners) l.onAdRewarded(message, context);
    }

    void onAdClosed(ChannelMessage message) {
        for (MessageListener l : listeners) l.onAdClosed(message);
    }

    void onShowFailed(ChannelMessage message, LoadError error) {
        for (MessageListener l : listeners) l.onShowFailed(message, error);
    }

    void onAdClicked(ChannelMessage message) {
        for (MessageListener l : listeners) l.onAdClicked(message);
    }
}

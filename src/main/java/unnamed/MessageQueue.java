package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a step's events on to its listeners; a listener added later is told the ads waiting. */
public class MessageQueue {

    private final AdLoader loader;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ChannelMessage> received = new ArrayList<>();

    MessageQueue(AdLoader loader) {
        this.loader = loader;
    }

    void addListener(MessageListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        for (ChannelMessage message : new ArrayList<>(received)) listener.onMessageReceived(message);
    }

    /** Forgets the waiting ads. */
    void clear() {
        received.clear();
    }

    void remove(ChannelMessage message) {
        received.remove(message);
    }

    void addEvent(LoadError error) {
        loader.log("error ", error);
        for (MessageListener l : listeners) l.onEventReceived(error);
    }

    void onReceived(ChannelMessage message) {
        received.add(message);
        for (MessageListener l : listeners) l.onMessageReceived(message);
    }

    void onDelivered(ChannelMessage message) {
        received.remove(message);
        for (MessageListener l : listeners) l.onMessageDelivered(message);
    }

    void onSent(ChannelMessage message, MessageContext context) {
        for (MessageListener l : listeners) l.onMessageSent(message, context);
    }

    void onFailed(ChannelMessage message) {
        for (MessageListener l : listeners) l.onMessageFailed(message);
    }

    void onEvent(ChannelMessage message, LoadError error) {
        for (MessageListener l : listeners) l.onMessageEvent(message, error);
    }

    void onAborted(ChannelMessage message) {
        for (MessageListener l : listeners) l.onMessageAborted(message);
    }
}

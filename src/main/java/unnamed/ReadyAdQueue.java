/*
 * A synchronized first-in-first-out list of filled ads for one loader: add skips nulls and
 * messages already queued by equals, next takes the oldest and gives null when empty, and cancel
 * drops them all.
 */
package unnamed;

import java.util.LinkedList;

/** The filled ads of a step, first filled first shown. */
public class ReadyAdQueue {

    private final AdLoader loader;
    private final LinkedList<ChannelMessage> ready = new LinkedList<>();

    ReadyAdQueue(AdLoader loader) {
        this.loader = loader;
    }

    synchronized ChannelMessage next() {
        return ready.poll();
    }

    synchronized ChannelMessage peek() {
        return ready.peek();
    }

    synchronized void add(ChannelMessage message) {
        if (message != null && !ready.contains(message)) ready.add(message);
    }

    synchronized void remove(ChannelMessage message) {
        ready.remove(message);
    }

    synchronized boolean isAvailable() {
        return !ready.isEmpty();
    }

    synchronized void cancel() {
        ready.clear();
    }

    void onFailure(LoadError error) {
        // Only logs through the loader; it does not touch the queue.
        loader.log("show refused ", error);
    }
}

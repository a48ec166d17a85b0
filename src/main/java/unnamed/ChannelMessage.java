package unnamed;

import android.view.ViewGroup;

import java.util.UUID;

/** One ad of a network task: filled, then shown once in the container it is given. */
public class ChannelMessage {

    private final AdLoadTask owner;
    private final String id = UUID.randomUUID().toString();
    private final long createdAt = System.currentTimeMillis();
    private long filledAt;
    private AdItem ad;
    private LoadTask<?> task;
    private String trackingId;
    private ViewGroup container;
    private int layout;
    private boolean released;

    ChannelMessage(AdLoadTask owner) {
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    void load(AdItem ad, LoadTask<?> task, String trackingId) {
        this.ad = ad;
        this.task = task;
        this.trackingId = trackingId;
        this.filledAt = System.currentTimeMillis();
    }

    /** The network's loaded ad, null before the fill. */
    LoadTask<?> getContainer() {
        return task;
    }

    LoadTask<?> getParams() {
        return task;
    }

    public AdItem getAd() {
        return ad;
    }

    /** Where the next show puts the ad: the container and its layout (0 for the network's own view). */
    void show(ViewGroup container, int layout) {
        this.container = container;
        this.layout = layout;
    }

    /** Shows the ad once; false when it can't be shown. */
    boolean tryShow() {
        return task != null && !released && task.show(owner.getActivity(), container, layout);
    }

    /** The ad is used up. */
    void release() {
        released = true;
    }

    void destroy() {
        if (task != null) task.destroy();
    }

    String describe() {
        return ad + " id=" + id + " tracking=" + trackingId;
    }

    private long sinceFill() {
        return filledAt == 0 ? 0 : System.currentTimeMillis() - filledAt;
    }

    long getPlayTime() {
        return sinceFill();
    }

    long getCloseTime() {
        return sinceFill();
    }

    long getCompleteTime() {
        return sinceFill();
    }

    long getDuration() {
        return System.currentTimeMillis() - createdAt;
    }
}

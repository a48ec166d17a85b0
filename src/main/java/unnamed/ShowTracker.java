package unnamed;

/**
 * The shows of a step: when and what it last showed, the load cycles since, and how many more
 * requests must pass before the next show when a frequency is set.
 */
public class ShowTracker {

    private long lastShowTime;
    private String lastKey;
    private int remaining = -1;
    private int count;
    private int frequency;

    public ShowTracker(int slotId) {
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getLastKey() {
        return lastKey;
    }

    /** Requests still to pass before a show, -1 when a show may come. */
    public int getRemaining() {
        return remaining;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** A show request under the frequency: one more request has passed. */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
        if (remaining > 0 && --remaining == 0) {
            remaining = -1;
        }
    }

    void record(String key) {
        lastShowTime = System.currentTimeMillis();
        lastKey = key;
        remaining = frequency > 1 ? frequency : -1;
    }
}

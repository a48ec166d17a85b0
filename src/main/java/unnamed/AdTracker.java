package unnamed;

import java.util.UUID;

/** The id of one load cycle, shared by its tasks. */
public class AdTracker {

    private final String trackingId = UUID.randomUUID().toString();

    public String getTrackingId() {
        return trackingId;
    }
}

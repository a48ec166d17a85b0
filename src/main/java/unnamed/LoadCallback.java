/*
 * Shows an IronSource demand-only rewarded video for one instance id, first attaching the owner's
 * listener so the show's events reach it.
 */
package unnamed;

import com.ironsource.mediationsdk.IronSource;

/** A loaded IronSource instance, shown through its task's listener. */
public class LoadCallback {

    private final RewardedVideoAdapter owner;
    private final String instanceId;

    public LoadCallback(RewardedVideoAdapter owner, String instanceId) {
        this.owner = owner;
        this.instanceId = instanceId;
    }

    boolean show() {
        owner.attachListener();
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
        // Reports true without checking the show.
        return true;
    }
}

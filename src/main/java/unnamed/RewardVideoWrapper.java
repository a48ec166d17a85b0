/*
 * Holds a TopOn rewarded video and the activity set for it, and shows the video there.
 */
package unnamed;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/** A loaded TopOn rewarded video and the activity it was loaded in. */
public class RewardVideoWrapper {

    private final ATRewardVideoAd videoAd;
    private RewardVideoAd owner;
    private Activity activity;

    public RewardVideoWrapper(ATRewardVideoAd videoAd) {
        this.videoAd = videoAd;
    }

    public void setOwner(RewardVideoAd owner) {
        this.owner = owner;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The given host wins, and the stored activity is used only when host is null; true is
     * returned whatever happens.
     */
    boolean show(Activity host) {
        videoAd.show(host != null ? host : activity);
        return true;
    }
}

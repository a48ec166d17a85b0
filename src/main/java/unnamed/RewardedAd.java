package unnamed;

import android.app.Activity;

import com.pangu.android.sdk.PanguAd;
import com.pangu.android.sdk.RewardedVideoListener;

/** A Pangu rewarded video for one zone; showing plays the video to its end. */
public class RewardedAd extends PanguInterstitialAd {

    public RewardedAd(String zoneId, Activity activity) {
        super(zoneId, activity);
    }

    public void setAdListener(RewardedVideoListener listener) {
        super.setAdListener(listener);
    }

    @Override
    protected void play(PanguAd shown) {
        RewardedVideoListener video = (RewardedVideoListener) listener;
        video.onAdShowed(shown);
        video.onVideoStart(shown);
        video.OnVideoComplete(shown);
        video.onAdHidden(shown);
    }
}

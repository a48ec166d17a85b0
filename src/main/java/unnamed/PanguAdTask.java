/*
 * Loads a Pangu ad for this step and turns its listener callbacks into the base initializer's
 * events. The rewarded style builds a RewardedAd and any other style an interstitial; both load
 * synchronously, so onAdLoaded or onAdLoadFailed runs inside ad.load(). A successful load hands a
 * LoadTask to loadAd, whose showAd later plays the ad; the listener then reports start, reward and
 * close in one call chain.
 */
package unnamed;

import android.app.Activity;

import com.im.fox.ad.style.Style;
import com.pangu.android.sdk.PanguAd;
import com.pangu.android.sdk.RewardedVideoListener;

/**
 * The Pangu task: an interstitial, or a rewarded video for the rewarded style. A banner shows as the
 * frame that the step puts in its container.
 */
public class PanguAdTask extends BaseSdkInitializer {

    @Override
    protected void doLoad() {
        PanguInterstitialAd ad = style == Style.pangu_rewards_video
                ? new RewardedAd(placementId, getActivity()) : new PanguInterstitialAd(placementId, getActivity());
        ad.setAdListener(new RewardedVideoListener() {
            @Override
            public void onAdLoaded(PanguAd loaded) {
                loadAd(new LoadTask<PanguInterstitialAd>(ad) {
                    @Override
                    protected boolean showAd(Activity activity) {
                        // Banner styles report the start and succeed without calling ad.show.
                        if (getStyle().isBanner()) {
                            onPlayStarted();
                            return true;
                        }
                        // False once the ad was shown or destroyed, since both clear it.
                        if (!ad.isReady()) return false;
                        ad.show();
                        return true;
                    }

                    @Override
                    public void destroy() {
                        ad.destroy();
                    }
                });
            }

            @Override
            public void onAdLoadFailed(String zoneId, PanguAdError error) {
                // The code and message are joined with a space, e.g. "1003 Empty zone id".
                onError(error.getCode() + " " + error.getMessage());
            }

            @Override
            public void onAdClicked(PanguAd shown) {
                onClicked();
            }

            @Override
            public void onAdHidden(PanguAd shown) {
                onClosed();
            }

            @Override
            public void onAdShowFailed(String zoneId, PanguAdError error) {
                handleError(error.getMessage());
            }

            @Override
            public void onAdShowed(PanguAd shown) {
                onPlayStarted();
            }

            @Override
            public void onVideoStart(PanguAd shown) {
            }

            // Only the rewarded video calls this, before onAdHidden, so the reward is reported
            // before the close.
            @Override
            public void OnVideoComplete(PanguAd shown) {
                onRewarded(new MessageContext());
            }
        });
        ad.load();
    }
}

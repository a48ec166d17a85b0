/*
 * Loads a rewarded video through the AnyThink SDK. Loading needs an Activity: the current one is
 * used if present, and otherwise one is requested through RequestActivity, with failure reported
 * when none is available. SDK listener callbacks are mapped onto BaseRewardAd hooks. Once loaded,
 * the ad is wrapped and passed on as a LoadTask carrying the placement and style.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.im.fox.ad.style.Style;
import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.AdStringDecoder;

public class RewardVideoAd extends BaseRewardAd {

    @Override
    protected void loadAd() {
        // The direct path and the requested-activity path both end in loadVideo; onUnavailable
        // reports a load failure with a decoded key.
        RequestActivity.ActivityListener listener = new RequestActivity.ActivityListener() {
            @Override
            public void onActivity(Activity activity) {
                loadVideo(activity);
            }

            @Override
            public void onUnavailable() {
                String posKey = AdStringDecoder.decode("");
                onLoadFailed(posKey);
            }
        };

        // A null activity triggers an asynchronous request and an early return. Otherwise the
        // listener is called directly, so both paths run the same code.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            RequestActivity.request(ContextHolder.getContext(), listener);
            return;
        }

        listener.onActivity(activity);
    }

    private void loadVideo(final Activity activity) {
        // A new SDK ad object is made for each load, bound to the activity and the placementId
        // field.
        final ATRewardVideoAd videoAd = new ATRewardVideoAd(activity, placementId);
        videoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );

                // The reward hook gets a fresh MessageContext; adInfo is not passed on.
                MessageContext si = new MessageContext();
                onRewarded(si);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );

                onClosed();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("") + adError.printStackTrace()
                );

                // The load failure message joins code and description with a space, so code "1"
                // and description "timeout" give "1 timeout".
                String code = adError.getCode();
                String desc = adError.getDesc();
                String message = code + " " + desc;
                onLoadFailed(message);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );

                // The wrapper holds the loaded SDK ad, this owner and the activity, and the task
                // adds the placement and the fixed rewards-video style before onLoaded.
                RewardVideoWrapper wrapper = new RewardVideoWrapper(videoAd);
                wrapper.setOwner(RewardVideoAd.this);
                wrapper.setActivity(activity);
                LoadTask<RewardVideoWrapper> loadTask = new RewardVideoLoadTask(wrapper);
                loadTask.setPlacementId(placementId);
                Style style = Style.topon_rewards_video;
                loadTask.setStyle(style);
                onLoaded(loadTask);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );

                onClick();
            }

            // The end of playback is only logged and calls no hook.
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("") + adError.printStackTrace()
                );

                String desc = adError.getDesc();
                // Unlike a load failure, a play failure passes only the description, without the
                // code.
                onPlayFailed(desc);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                DebugLog.debug(
                        AdStringDecoder.decode(""),
                        AdStringDecoder.decode("")
                );

                onPlayStart();
            }

        });
        // The listener is set before load so that every callback reaches it.
        videoAd.load();
    }
}

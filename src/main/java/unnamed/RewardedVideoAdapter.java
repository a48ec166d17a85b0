/*
 * Adapts an IronSource demand-only rewarded video placement to the AdBase callbacks. initAd makes
 * sure the SDK is initialized with an Activity before loadRewardedVideo asks IronSource for the
 * placement. IronSource reports back through one static RewardedVideoListener, which forwards each
 * event to the adapter that currently owns it. Ownership is taken in loadRewardedVideo or
 * attachListener and dropped through releaseListener after a close. Events whose placement id
 * differs from the owner's are ignored.
 */
package unnamed;

import static com.melbelio.im.ad.AdStringDecoder.decode;

import android.app.Activity;
import android.text.TextUtils;

import com.im.widget.ui.RequestActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

public class RewardedVideoAdapter extends AdBase {

    /**
     * 加载激励视频广告，SDK 尚未初始化时先初始化
     */
    @Override
    protected void initAd() {
        if (initialized) {
            loadRewardedVideo();
        } else {
            // The SDK needs an Activity, which RequestActivity supplies through a callback. If
            // none is available, the load fails instead of waiting.
            RequestActivity.request(getContext(),
                    new RequestActivity.ActivityListener() {
                        @Override
                        public void onActivity(Activity a) {
                            try {
                                // The flag is checked again here because it may have been set
                                // between the request and this callback, so initSdk runs only
                                // while it is false.
                                if (!initialized) {
                                    initSdk(a);
                                    initialized = true;
                                    log(decode(""));
                                }
                                loadRewardedVideo();
                            } catch (Exception e) {
                                // Any exception from initialization or loading becomes a load
                                // failure carrying its message.
                                reportError(decode("") + e.getMessage());
                            }
                        }

                        @Override
                        public void onUnavailable() {
                            reportError(decode(""));
                        }
                    });
        }
    }

    private void reportError(String message) {
        notifyLoadFailed(message);
    }

    /**
     * Static and non-capturing, so a single instance can serve every adapter. The owner field is
     * its only link to one.
     */
    private static class RewardedVideoListener implements ISDemandOnlyRewardedVideoListener {

        RewardedVideoAdapter owner;

        public RewardedVideoListener() {
        }

        public void setOwner(RewardedVideoAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onRewardedVideoAdClicked(String placementId) {
            AdLogger.print(decode("")
                    , decode("") + placementId);

            // Drops events for other placements and events arriving after release. The same guard
            // opens every callback below.
            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            try {
                // Exceptions from host notifications are only logged, so they never propagate back
                // into IronSource.
                owner.notifyClicked();
            } catch (Exception e) {
                AdLogger.print(decode(""),
                        decode("") + e.getMessage());
            }
        }

        @Override
        public void onRewardedVideoAdClosed(String placementId) {
            AdLogger.print(decode("")
                    , decode("") + placementId);

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            try {
                owner.notifyClosed();
                // Releasing after close means later events for this placement no longer reach this
                // adapter.
                owner.releaseListener();
            } catch (Exception e) {
                AdLogger.print(decode(""),
                        decode("") + e.getMessage());
            }
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String placementId, IronSourceError error) {

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            // Load failures go through the same path as initialization failures.
            owner.reportError(decode("") + error.getErrorMessage());
        }

        @Override
        public void onRewardedVideoAdLoadSuccess(String placementId) {
            AdLogger.print(decode("")
                    , decode("") + placementId);

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            // A successful load is wrapped in a LoadTask and handed on rather than shown here.
            owner.startLoad();
        }

        @Override
        public void onRewardedVideoAdOpened(String placementId) {
            AdLogger.print(decode("")
                    , decode("") + placementId);

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            try {
                owner.notifyShown();
            } catch (Exception e) {
                AdLogger.print(decode(""),
                        decode("") + e.getMessage());
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(String placementId) {
            AdLogger.print(decode("")
                    , decode("") + placementId);

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            try {
                // The reward carries no payload; the host receives a MessageContext whose payload
                // is null.
                MessageContext context = new MessageContext();
                context.setPayload(null);
                owner.notifyRewarded(context);
            } catch (Exception e) {
                AdLogger.print(decode(""),
                        decode("") + e.getMessage());
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(String placementId, IronSourceError error) {
            AdLogger.print(decode("")
                    , decode("") + placementId + " " + error.toString());

            if (owner == null || !TextUtils.equals(placementId, owner.placementId)) {
                return;
            }
            // The show failure is reported first. The close path then runs, so the host also
            // receives a close and ownership is released.
            owner.notifyShowFailed(error.getErrorMessage());
            try {
                onRewardedVideoAdClosed(placementId);
                owner.releaseListener();
            } catch (Exception e) {
                AdLogger.print(decode(""),
                        decode("") + e.getMessage());
            }
        }
    }

    /**
     * Shared by every adapter instance; only its owner changes.
     */
    private static RewardedVideoListener listener = new RewardedVideoListener();


    public void releaseListener() {
        if (RewardedVideoAdapter.listener == null) {
            return;
        }
        RewardedVideoAdapter.listener.setOwner(null);
    }

    @Override
    public void attachListener() {
        if (RewardedVideoAdapter.listener == null) {
            return;
        }
        RewardedVideoAdapter.listener.setOwner(this);
    }

    private void loadRewardedVideo() {
        log(decode(""));
        // The owner is set before registering and loading, so a quick load callback is not dropped
        // by the placement guard.
        listener.setOwner(this);
        IronSource.setISDemandOnlyRewardedVideoListener(listener);
        IronSource.shouldTrackNetworkState(getContext(), true);
        IronSource.loadISDemandOnlyRewardedVideo(placementId);
    }

    private void startLoad() {
        // The callback is created with this adapter and the placement id, and the task is bound to
        // the adapter's adSpec before notifyLoaded receives it.
        LoadCallback callback = new LoadCallback(this, placementId);
        LoadTask<LoadCallback> task = new LoadTaskImpl(callback);
        task.setPlacementId(placementId);
        task.bind(adSpec);
        notifyLoaded(task);
    }

    @Override
    protected void runIfConfigured(Runnable r) {
        // Without an app key, the runnable never runs and a load failure is reported instead.
        if (TextUtils.isEmpty(adContext.getAppKey())) {
            reportError(decode(""));
            return;
        }
        r.run();
    }

    @Override
    protected void onPause() {

    }


}

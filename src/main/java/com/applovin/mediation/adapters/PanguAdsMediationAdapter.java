/*
 * Bridges AppLovin MAX interstitial and rewarded requests to the Pangu ads SDK. initialize sets up
 * the SDK once per process, guarded by a static AtomicBoolean. Each load creates a new Pangu ad
 * object, keeps it in a field and attaches a listener that forwards Pangu callbacks to the MAX
 * listener. Each show uses that stored object and reports AD_NOT_READY when it is not ready. Pangu
 * errors are translated by toMaxError, and onDestroy releases both stored ads.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.pangu.android.PanguAds;
import com.pangu.android.sdk.PanguAd;
import com.pangu.android.sdk.RewardedVideoListener;
import com.pangu.android.sdk.InterstitialAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdConfig;
import unnamed.RewardedAd;
import unnamed.PanguInterstitialAd;
import unnamed.PanguAdError;

public class PanguAdsMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter, MaxRewardedAdapter
{
    /**
     * Holds the ad from the latest loadInterstitialAd call; showInterstitialAd dereferences it, so
     * a load must come first.
     */
    PanguInterstitialAd interstitialAd;
    /**
     * Holds the ad from the latest loadRewardedAd call, and showRewardedAd dereferences it in the
     * same way.
     */
    RewardedAd rewardedAd;

    // Keep initialized state and init status as static since they're shared by all instances
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean();
    private static InitializationStatus initializationStatus;

    public PanguAdsMediationAdapter(AppLovinSdk sdk)
    {
        super( sdk );
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener onCompletionListener)
    {
        // compareAndSet lets only the first call run the setup; every later call takes the else
        // branch and reports whatever status is stored at that moment.
        if (INITIALIZED.compareAndSet(false, true)) {
            initializationStatus = InitializationStatus.INITIALIZING;

            // Prefers the activity's application context and falls back to the base adapter's when
            // no activity is given.
            Context initContext = (activity != null) ? activity.getApplicationContext() : getApplicationContext();

            // The app id comes from the server parameters configured for this network.
            String appId = parameters.getServerParameters().getString("app_id");

            log("PanguAds Initializing Pangu SDK with app id: " + appId + "...");

            Log.e("PanguAdsMediationLog", "appId:"+appId);
            AdConfig config = new AdConfig.Builder().build();
            PanguAds.initialize(initContext, appId, config);
            // Success is recorded as soon as PanguAds.initialize returns; no SDK callback is
            // awaited.
            initializationStatus = InitializationStatus.INITIALIZED_SUCCESS;

        } else {
            log("PanguAds SDK already initialized");
        }

        // The completion listener is called in both branches, each time without an error message.
        onCompletionListener.onCompletion(initializationStatus, null);
    }

    @Override
    public String getAdapterVersion()
    {
        return "0.7.0.1";
    }

    @Override
    public String getSdkVersion()
    {
        return PanguAds.getSdkVersion();
    }

    @Override
    public void onDestroy()
    {
        // Each stored ad is destroyed and its field set to null.
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }


    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener)
    {
        // MAX's third-party placement id is used as the Pangu zone id.
        String zoneId = parameters.getThirdPartyAdPlacementId();

        // Load success or failure is reported to MAX only through this listener.
        InterstitialListener interstitialListener = new InterstitialListener( listener );
        interstitialAd = new PanguInterstitialAd(zoneId,activity);
        interstitialAd.setAdListener(interstitialListener);
        interstitialAd.load();
    }

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener)
    {
        // An unready ad is turned into an immediate AD_NOT_READY display failure instead of a call
        // to show.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.show();
        }
        else
        {
            log( "PanguAds Interstitial ad not ready" );
            listener.onInterstitialAdDisplayFailed( MaxAdapterError.AD_NOT_READY );
        }
    }


    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener)
    {
        String zoneID = parameters.getThirdPartyAdPlacementId();
        log( "PanguAds load rewarded ad for code id \"" + zoneID + "\"..." );
        rewardedAd = new RewardedAd(zoneID, activity);
        RewardedAdListener rewardedAdListener = new RewardedAdListener( listener );
        rewardedAd.setAdListener(rewardedAdListener);
        rewardedAd.load();
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener)
    {
        log("PanguAds Showing rewarded ad for code id \"" + parameters.getThirdPartyAdPlacementId() + "\"...");
        // configureReward stores the reward from these parameters so that getReward in
        // RewardedAdListener.onAdHidden can return it later.
        configureReward(parameters);
        if (rewardedAd.isReady()) {
            rewardedAd.show();
        } else {
            log("PanguAds rewarded ad not ready");
            listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
        }
    }

    // Maps Pangu error codes to MAX adapter errors
    private static MaxAdapterError toMaxError(PanguAdError panguError) {
        // Starts as UNSPECIFIED, which remains the category for any code not listed below.
        MaxAdapterError adapterError = MaxAdapterError.UNSPECIFIED;
        int errorCode = panguError.getCode();
        // Several Pangu codes share each MAX category; for example 1003, 1009, 1012 and 1100 all
        // become BAD_REQUEST.
        switch (errorCode) {
            case 1001:
            case 1010:
                adapterError = MaxAdapterError.NOT_INITIALIZED;
                break;
            case 2010101:
                adapterError = MaxAdapterError.NO_FILL;
                break;
            case 1003:
            case 1009:
            case 1012:
            case 1100:
                adapterError = MaxAdapterError.BAD_REQUEST;
                break;
            case 1004:
            case 1011:
                adapterError = MaxAdapterError.AD_NOT_READY;
                break;
            case 1005:
            case 1007:
            case 1008:
                adapterError = MaxAdapterError.INTERNAL_ERROR;
                break;
            case 1006:
            case 1101:
                adapterError = MaxAdapterError.SERVER_ERROR;
                break;
            case 1099:
                adapterError = MaxAdapterError.INVALID_LOAD_STATE;
                break;
            default:
                break;
        }

        // The result keeps MAX's code and message for the chosen category and carries the Pangu
        // code and message as the mediated network's own. For example, code 2010101 yields a
        // NO_FILL error whose third-party code is 2010101.
        return new MaxAdapterError(
                adapterError.getErrorCode(),
                adapterError.getErrorMessage(),
                (panguError != null) ? panguError.getCode() : 0,
                (panguError != null) ? panguError.getMessage() : "");
    }

    /**
     * Logs each Pangu interstitial callback and forwards it to the matching MAX callback; load and
     * show failures pass through toMaxError.
     */
    private class InterstitialListener implements InterstitialAdListener {
        private final MaxInterstitialAdapterListener listener;

        InterstitialListener(MaxInterstitialAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(final PanguAd ad) {
            log("PanguAds Interstitial onAdLoaded");
            listener.onInterstitialAdLoaded();
        }

        @Override
        public void onAdLoadFailed(String s, PanguAdError error) {
            log("PanguAds Interstitial ad onAdLoadFailed: " + error.getMessage());
            MaxAdapterError adapterError = PanguAdsMediationAdapter.toMaxError(error);
            listener.onInterstitialAdLoadFailed(adapterError);
        }

        @Override
        public void onAdClicked(PanguAd ad) {
            log("PanguAds Interstitial clicked");
            listener.onInterstitialAdClicked();
        }

        @Override
        public void onAdHidden(PanguAd ad) {
            log("PanguAds Interstitial hidden");
            listener.onInterstitialAdHidden();
        }

        @Override
        public void onAdShowFailed(String s, PanguAdError error) {
            log("PanguAds Interstitial ad onAdLoadFailed: " + error.getMessage());
            MaxAdapterError adapterError = PanguAdsMediationAdapter.toMaxError(error);
            listener.onInterstitialAdDisplayFailed(adapterError);
        }

        @Override
        public void onAdShowed(PanguAd ad) {
            log("PanguAds Interstitial onAdShowed");
            listener.onInterstitialAdDisplayed();
        }
    }

    /**
     * Forwards rewarded callbacks to MAX and tracks whether the video finished. A new instance is
     * made for each load, so that flag starts false for each ad.
     */
    private class RewardedAdListener implements RewardedVideoListener {
        private final MaxRewardedAdapterListener listener;
        private boolean hasGrantedReward;

        RewardedAdListener(MaxRewardedAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(PanguAd ad) {
            log("PanguAds Rewarded ad loaded: " + ad.getZoneID());
            listener.onRewardedAdLoaded();
        }

        @Override
        public void onAdLoadFailed(String s, PanguAdError error) {
            MaxAdapterError adapterError = PanguAdsMediationAdapter.toMaxError(error);

            log("PanguAds Rewarded ad (" + s + ") failed to load with error (" + adapterError);

            listener.onRewardedAdLoadFailed(adapterError);
        }

        @Override
        public void onAdClicked(PanguAd ad) {
            log("PanguAds Rewarded ad clicked: " + ad.getZoneID());
            listener.onRewardedAdClicked();
        }

        @Override
        public void onAdShowed(PanguAd ad) {
            log("PanguAds Rewarded ad onAdShowed: " + ad.getZoneID());
            listener.onRewardedAdDisplayed();
        }

        @Override
        public void onAdShowFailed(String s, PanguAdError error) {
            log("PanguAds Rewarded ad onAdShowFailed: " + error.getMessage());
            MaxAdapterError adapterError = PanguAdsMediationAdapter.toMaxError(error);
            listener.onRewardedAdDisplayFailed(adapterError);
        }

        @Override
        public void onVideoStart(PanguAd ad) {
            log("PanguAds Rewarded ad onVideoStart");
            // Video start is reported to MAX as both displayed and video-started, in that order.
            listener.onRewardedAdDisplayed();
            listener.onRewardedAdVideoStarted();
        }

        @Override
        public void OnVideoComplete(PanguAd ad) {
            log("PanguAds Rewarded ad video completed");
            // Marks the reward as earned; it is paid out later, when the ad is hidden.
            hasGrantedReward = true;
            listener.onRewardedAdVideoCompleted();
        }

        @Override
        public void onAdHidden(PanguAd ad) {
            log("PanguAds Rewarded ad hidden");
            // The reward goes out only if the video completed or MAX is set to reward regardless,
            // and onUserRewarded always comes before onRewardedAdHidden.
            if (hasGrantedReward || shouldAlwaysRewardUser()) {
                MaxReward reward = getReward();
                log("PanguAds Rewarded user with reward: " + reward);
                listener.onUserRewarded(reward);
            }
            listener.onRewardedAdHidden();
        }
    }

}

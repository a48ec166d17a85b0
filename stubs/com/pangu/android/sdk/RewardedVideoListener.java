/* Stand-in for the Pangu network's rewarded video listener: the interstitial one plus the video. */
package com.pangu.android.sdk;

public interface RewardedVideoListener extends InterstitialAdListener {

    void onVideoStart(PanguAd ad);

    void OnVideoComplete(PanguAd ad);
}

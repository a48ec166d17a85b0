/* Stand-in for the Pangu network's interstitial listener. */
package com.pangu.android.sdk;

import unnamed.AdError2;

public interface InterstitialAdListener {

    void onAdLoaded(PanguAd ad);

    void onAdLoadFailed(String zoneId, AdError2 error);

    void onAdClicked(PanguAd ad);

    void onAdHidden(PanguAd ad);

    void onAdShowFailed(String zoneId, AdError2 error);

    void onAdShowed(PanguAd ad);
}

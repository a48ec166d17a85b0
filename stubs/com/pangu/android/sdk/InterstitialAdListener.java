/* Stand-in for the Pangu network's interstitial listener. */
package com.pangu.android.sdk;

import unnamed.PanguAdError;

public interface InterstitialAdListener {

    void onAdLoaded(PanguAd ad);

    void onAdLoadFailed(String zoneId, PanguAdError error);

    void onAdClicked(PanguAd ad);

    void onAdHidden(PanguAd ad);

    void onAdShowFailed(String zoneId, PanguAdError error);

    void onAdShowed(PanguAd ad);
}

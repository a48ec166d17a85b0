/* Stand-in for Unity Ads SCAR's interstitial ad listener. */
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}

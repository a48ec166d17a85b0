/* Stand-in for SafeDK's bridge, which wraps ad network calls: it hands them on unchanged. */
package com.safedk.android.internal.special;

import com.google.android.gms.ads.InterstitialAd;

public class SpecialsBridge {

    public static void interstitialAdShow(InterstitialAd ad) {
        ad.show();
    }
}

/*
 * Fills a Pangu ad for one zone and reports each step to the listener synchronously: load fills or
 * fails at once, and show passes the filled ad to play, which reports it shown then hidden. Show
 * and destroy both clear the ad, so each load gives at most one show.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.pangu.android.sdk.InterstitialAdListener;
import com.pangu.android.sdk.PanguAd;
import com.pangu.android.service.PanguInitProvider;

/**
 * A Pangu interstitial for one zone: it fills once the SDK is started and the zone is given, and
 * each loaded ad shows once.
 */
public class PanguInterstitialAd {

    protected final String zoneId;
    protected final Activity activity;
    protected InterstitialAdListener listener;
    protected PanguAd ad;

    public PanguInterstitialAd(String zoneId, Activity activity) {
        this.zoneId = zoneId;
        this.activity = activity;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // No app context gives 1001 ahead of the zone check, which gives 1003 for a null or empty
        // id; with no listener a failure is silent.
        if (PanguInitProvider.getAppContext() == null) {
            if (listener != null) listener.onAdLoadFailed(zoneId, new PanguAdError(1001, "SDK not initialized"));
        } else if (TextUtils.isEmpty(zoneId)) {
            if (listener != null) listener.onAdLoadFailed(zoneId, new PanguAdError(1003, "Empty zone id"));
        } else {
            ad = new PanguAd(zoneId);
            if (listener != null) listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ad != null;
    }

    public void show() {
        PanguAd shown = ad;
        // Cleared first, so a repeat show fails with 1004, and the ad is used up even with no
        // listener.
        ad = null;
        if (listener == null) {
            return;
        }
        if (shown == null) {
            listener.onAdShowFailed(zoneId, new PanguAdError(1004, "Ad not ready"));
        } else {
            play(shown);
        }
    }

    protected void play(PanguAd shown) {
        listener.onAdShowed(shown);
        listener.onAdHidden(shown);
    }

    public void destroy() {
        listener = null;
        ad = null;
    }
}

/*
 * Builds one Google AdListener that forwards each load, open, click and close event to the wrapped
 * SCAR listener; the caller installs it on the interstitial through getListener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

/** Hands a Google interstitial's events on to the Unity Ads SCAR listener. */
public class ListenerHolder {

    private final IScarInterstitialAdListenerWrapper callback;
    private Marker marker;
    /**
     * Created with the holder, so every call to getListener returns the same instance.
     */
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The Google callback gives only a numeric code, so a fixed message is passed along
            // with it.
            callback.onAdFailedToLoad(errorCode, "load failed");
        }

        @Override
        public void onAdOpened() {
            callback.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }
    };

    public ListenerHolder(InterstitialAd ad, IScarInterstitialAdListenerWrapper callback) {
        this.callback = callback;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}

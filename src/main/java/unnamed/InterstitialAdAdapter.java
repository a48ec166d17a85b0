/*
 * Wraps a Google Mobile Ads InterstitialAd for one ad unit. The constructor binds the ad unit ID
 * and a listener holder around the callback. Loading attaches that listener and the marker before
 * requesting, and showing goes ahead only once the ad reports it is loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.safedk.android.internal.special.SpecialsBridge;
import com.unity3d.scar.adapter.common.GMAAdsError;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

public class InterstitialAdAdapter extends AdAdapter {
    private InterstitialAd interstitialAd = new InterstitialAd(context);
    private ListenerHolder listenerHolder;

    public InterstitialAdAdapter(Context context, AdUnitInfo adUnitInfo, AdMetadata adMetadata,
            IAdsErrorHandler handler, IScarInterstitialAdListenerWrapper callback) {
        super(context, adMetadata, adUnitInfo, handler);
        this.interstitialAd.setAdUnitId(this.adUnitInfo.getAdUnitId());
        this.listenerHolder = new ListenerHolder(this.interstitialAd, callback);
    }

    @Override
    public void loadInterstitial(Marker marker, AdRequest adRequest) {
        // Listener and marker are set before loadAd so both are in place when the request starts.
        this.interstitialAd.setAdListener(this.listenerHolder.getListener());
        this.listenerHolder.setMarker(marker);
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void show(Activity activity) {
        if (this.interstitialAd.isLoaded()) {
            SpecialsBridge.interstitialAdShow(interstitialAd);
        } else {
            // Showing an ad that is not loaded reports an ad-not-loaded error for this ad unit
            // instead of showing.
            this.listener.handleError(GMAAdsError.AdNotLoadedError(this.adUnitInfo));
        }
    }
}

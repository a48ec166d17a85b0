/*
 * Abstract base of the ad adapters. It holds the context, ad metadata, ad unit info and error
 * handler that every subclass is built with. A subclass supplies an interstitial load, given a
 * marker and a request, and a show on an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

/** Base of the Google (SCAR) ad adapters that Unity Ads hands its requests to. */
public abstract class AdAdapter {

    protected final Context context;
    protected final AdMetadata adMetadata;
    protected final AdUnitInfo adUnitInfo;
    protected final IAdsErrorHandler listener;

    public AdAdapter(Context context, AdMetadata adMetadata, AdUnitInfo adUnitInfo,
                     IAdsErrorHandler listener) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.adUnitInfo = adUnitInfo;
        this.listener = listener;
    }

    public abstract void loadInterstitial(Marker marker, AdRequest adRequest);

    public abstract void show(Activity activity);
}

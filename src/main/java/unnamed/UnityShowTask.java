/*
 * Wraps a Unity Ads placement that has loaded so it can be shown, keeping the activity, the
 * placement and the show listener given at construction.
 */
package unnamed;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** A loaded Unity Ads placement. */
public class UnityShowTask extends LoadTask<UnityAdRequest> {

    private final Activity activity;
    private final String placement;
    private final IUnityAdsShowListener listener;

    public UnityShowTask(Activity activity, String placement, UnityAdRequest request, IUnityAdsShowListener listener) {
        super(request);
        this.activity = activity;
        this.placement = placement;
        this.listener = listener;
    }

    @Override
    protected boolean showAd(Activity host) {
        // When no host is passed, the activity from construction is used; the result is true once
        // the show call is made, and the outcome of the show comes through the listener.
        UnityAds.show(host != null ? host : activity, placement, listener);
        return true;
    }
}

/*
 * Stand-in for Unity Ads: a load of a placement fills, an empty placement fails; a show of a loaded
 * placement starts and completes. Callbacks come later on the main thread.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum UnityAdsLoadError { INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    /**
     * Only COMPLETED exists here; Unity Ads also reports SKIPPED.
     */
    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = new HashSet<>();

    /**
     * No earlier initialize is needed here, unlike Unity Ads, where a load before initialization
     * fails.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement");
            } else {
                LOADED.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean loaded = LOADED.remove(placementId);
        MAIN.post(() -> {
            if (!loaded || activity == null) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}

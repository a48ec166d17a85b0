/*
 * Stand-in for IronSource's demand-only rewarded video SDK: after init with an app key, a load of an
 * instance fills, an empty instance fails; a show of a loaded instance opens, rewards and closes it.
 * Callbacks come later on the main thread.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

public class IronSource {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = new HashSet<>();
    private static ISDemandOnlyRewardedVideoListener listener;
    private static String appKey;

    /**
     * Only the key is kept; the activity is ignored, unlike IronSource, which starts its SDK with
     * it.
     */
    public static void initISDemandOnly(Activity activity, String key) {
        appKey = key;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener l) {
        listener = l;
    }

    /**
     * The body is empty here, whereas IronSource turns its network state tracking on or off.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void loadISDemandOnlyRewardedVideo(String instanceId) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(508, "init not called"));
            } else if (TextUtils.isEmpty(instanceId)) {
                listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(509, "empty instance"));
            } else {
                LOADED.add(instanceId);
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        boolean loaded = LOADED.remove(instanceId);
        MAIN.post(() -> {
            if (!loaded) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "no ads to show"));
                return;
            }
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }
}

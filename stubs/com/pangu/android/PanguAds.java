/*
 * Stand-in for the Pangu ad network's SDK entry: initialisation keeps the application context, which
 * marks the SDK ready for the ad objects.
 */
package com.pangu.android;

import android.content.Context;

import com.pangu.android.service.PanguInitProvider;

import unnamed.AdConfig;

public class PanguAds {

    static boolean debug;

    public static void initialize(Context context, String appId, AdConfig config) {
        PanguInitProvider.setAppContext(context.getApplicationContext());
    }

    /** Debug logging of the SDK. */
    public static void setDebug(boolean debug) {
        PanguAds.debug = debug;
    }

    /** The SDK version; throws NoClassDefFoundError where the SDK is missing. */
    public static String getSdkVersion() {
        return "1.0.0-standin";
    }
}

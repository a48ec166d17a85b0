/* Stand-in for the Pangu SDK entry under its obfuscated name: the same SDK, handing on to PanguAds. */
package com.pangu.android;

import android.content.Context;

import unnamed.AdConfig;

public class j7Y7n9Jo {

    /** The SDK version; throws NoClassDefFoundError where the SDK is missing. */
    public static String j7Y7n9Jo() {
        return PanguAds.getSdkVersion();
    }

    public static void j7Y7n9Jo(Context context, String appId, AdConfig config) {
        PanguAds.initialize(context, appId, config);
    }

    /** Debug logging of the SDK. */
    public static void j7Y7n9Jo(boolean debug) {
        PanguAds.debug = debug;
    }
}

/* Stand-in for AppLovin's SDK object: it only carries the application context to the adapters. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    final Context context;

    public AppLovinSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return context;
    }
}

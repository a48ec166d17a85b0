/* Stand-in for the Pangu SDK's init provider: it holds the application context once the SDK starts. */
package com.pangu.android.service;

import android.content.Context;

public class PanguInitProvider {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}

package com.im.pro.ab;

import android.text.TextUtils;

import unnamed.DebugLog;

/** Two switches of the A/B layer's trace: the primary logs it, the secondary logs it as warnings. */
public final class AbSwitch {

    private static volatile boolean primaryFlag;
    private static volatile boolean secondaryFlag;

    public static void setPrimaryFlag(boolean on) {
        primaryFlag = on;
    }

    public static void setSecondaryFlag(boolean on) {
        secondaryFlag = on;
    }

    public static void log(String... parts) {
        if (secondaryFlag) {
            DebugLog.w("AbSwitch", TextUtils.join("", parts));
        } else if (primaryFlag) {
            DebugLog.i("AbSwitch", TextUtils.join("", parts));
        }
    }
}

package com.posdk.android;

/** The PO feature: off until the game triggers it. */
public final class PoSdk {

    private static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void trigger() {
        active = true;
    }
}

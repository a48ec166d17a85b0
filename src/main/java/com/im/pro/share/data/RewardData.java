/*
 * Read-only holder of the red packet config with no setters. JsonHelper.fromJson can fill it,
 * since it matches JSON keys to these exact field names. Unlike the other share data classes it is
 * not Serializable, so it cannot be passed as an intent extra as they are.
 */
package com.im.pro.share.data;

/** The red packet config: whether it is on and ready, and its entry and exit files. */
public class RewardData {

    private boolean available;
    private boolean ready;
    private String entryUrl;
    private int entryPreAmount;
    private String exitUrl;
    private int exitPreAmount;

    public boolean isAvailable() {
        return available;
    }

    public boolean isReady() {
        return ready;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public int getEntryPreAmount() {
        return entryPreAmount;
    }

    public String getExitUrl() {
        return exitUrl;
    }

    public int getExitPreAmount() {
        return exitPreAmount;
    }

    @Override
    public String toString() {
        // The two pre-amount fields are left out of the string.
        return "RewardData{available=" + available + ", ready=" + ready + ", entry=" + entryUrl + ", exit=" + exitUrl + "}";
    }
}

/* Stand-in for Unity Ads SCAR's adapter error (obfuscated name). */
package com.unity3d.scar.adapter.common;

import unnamed.AdUnitInfo;

public class f5wfT97V {

    private final String message;

    private f5wfT97V(String message) {
        this.message = message;
    }

    /** The error of an ad unit that was shown before it loaded. */
    public static f5wfT97V f5wfT97V(AdUnitInfo adUnitInfo) {
        return new f5wfT97V("Cannot show ad that is not loaded for placement " + adUnitInfo.getAdUnitId());
    }

    public String getMessage() {
        return message;
    }
}

/* Stand-in for Unity Ads SCAR's adapter error. */
package com.unity3d.scar.adapter.common;

import unnamed.AdUnitInfo;

public class GMAAdsError {

    private final String message;

    private GMAAdsError(String message) {
        this.message = message;
    }

    /** The error of an ad unit that was shown before it loaded. */
    public static GMAAdsError AdNotLoadedError(AdUnitInfo adUnitInfo) {
        return new GMAAdsError("Cannot show ad that is not loaded for placement " + adUnitInfo.getAdUnitId());
    }

    public String getMessage() {
        return message;
    }
}

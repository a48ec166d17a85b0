/* Stand-in for the Pangu network's loaded ad: the zone it was loaded for. */
package com.pangu.android.sdk;

public class PanguAd {

    private final String zoneId;

    public PanguAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}

/* Stand-in for Unity Ads SCAR's ad handler: it is told the adapter's errors. */
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {

    void handleError(GMAAdsError error);
}

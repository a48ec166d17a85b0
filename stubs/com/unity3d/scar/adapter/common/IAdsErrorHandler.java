/* Stand-in for Unity Ads SCAR's ad handler (obfuscated name): it is told the adapter's errors. */
package com.unity3d.scar.adapter.common;

public interface We4W {

    void handleError(f5wfT97V error);
}

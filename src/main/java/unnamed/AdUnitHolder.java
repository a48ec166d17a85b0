/*
 * Holds process-wide static state shared by all callers: a state code that starts at -1 and the
 * most recently set AdUnitActivity reference.
 */
package unnamed;

import com.unity3d.splash.services.ads.adunit.AdUnitActivity;

public class AdUnitHolder {
    private static int currentState = -1;
    private static AdUnitActivity currentAdUnitActivity = null;

    public static int getState() {
        return currentState;
    }

    public static void setAdUnitActivity(AdUnitActivity adUnitActivity) {
        currentAdUnitActivity = adUnitActivity;
    }
}

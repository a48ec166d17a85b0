/*
 * Sends each install referrer as an analytics event, but only after init has run; referrers passed
 * before that are dropped.
 */
package unnamed;

import android.content.Context;

/** Records install referrers as analytics events. */
public final class Tracker {

    /**
     * This flag is static, so one init call lasts for the whole process.
     */
    private static boolean started;

    public static void init() {
        started = true;
    }

    public static void track(Context context, String referrer) {
        if (started) {
            AnalyticsTracker.getInstance().buildEvent217("referrer").put("referrer", referrer).send();
        }
    }
}

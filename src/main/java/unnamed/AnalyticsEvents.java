/*
 * Static helpers that each build an event through the tracker under one fixed decoded name, fill
 * in decoded parameter keys and send it with AnalyticsEvent.send. Every event therefore passes
 * through that method's enabled check and store path. All key strings are decoded once, when the
 * class loads.
 */
package unnamed;

import android.text.TextUtils;

import com.melbelio.im.ab.StringDecoder;

public class AnalyticsEvents {
	
    /**
     * Decoded at class initialisation; every helper reuses these constants instead of decoding on
     * each call.
     */
    private static final String KEY_EVENT_NAME_A = StringDecoder.decode("");
    private static final String KEY_EVENT_NAME_B = StringDecoder.decode("");
    private static final String KEY_EVENT_NAME_C = StringDecoder.decode("");
    private static final String KEY_EVENT_NAME_D = StringDecoder.decode("");
    private static final String KEY_PARAM_A = StringDecoder.decode("");
    private static final String KEY_PARAM_B = StringDecoder.decode("");
    private static final String KEY_PARAM_C = StringDecoder.decode("");
    private static final String KEY_PARAM_D = StringDecoder.decode("");
    private static final String KEY_FLAG_A = StringDecoder.decode("");
    private static final String KEY_FLAG_B = StringDecoder.decode("");
    private static final String KEY_PARAM_E = StringDecoder.decode("");
    private static final String KEY_PARAM_F = StringDecoder.decode("");
    private static final String KEY_PARAM_G = StringDecoder.decode("");
    private static final String KEY_TIMESTAMP = StringDecoder.decode("");
    private static final String KEY_PARAM_H = StringDecoder.decode("");

    public static void logEvent(String string, String string2, String string3) {
        AnalyticsEvent event = AnalyticsEvents.createEvent(KEY_EVENT_NAME_B);
        event.put(KEY_PARAM_A, string);
        event.put(KEY_PARAM_F, string3);
        event.put(KEY_PARAM_B, string2);
        // Only logEvent and logFlaggedEvent add this TimeUtils.now() timestamp.
        event.put(KEY_TIMESTAMP, TimeUtils.now());
        event.send();
    }

    private static AnalyticsEvent createEvent(String string) {
        return AnalyticsTracker.getInstance().buildEvent217(string);
    }

    /**
     * Passes the mode straight to the tracker's applyCode; this class keeps no state of its own.
     */
    public static void setLogMode(int n) {
        AnalyticsTracker.getInstance().applyCode(n);
    }

    /**
     * Unlike logEvent, this adds no timestamp.
     */
    public static void logPair(String string, String string2) {
        AnalyticsEvent event = AnalyticsTracker.getInstance().buildEvent217(KEY_EVENT_NAME_C);
        event.put(KEY_PARAM_B, string);
        event.put(KEY_PARAM_C, string2);
        event.send();
    }

    public static void logTriple(String string, String string2, String string3) {
        AnalyticsEvent event = AnalyticsTracker.getInstance().buildEvent217(KEY_EVENT_NAME_A);
        event.put(KEY_PARAM_B, string);
        event.put(KEY_PARAM_E, string2);
        // A null or empty third argument leaves the parameter out entirely rather than storing an
        // empty value.
        if (!TextUtils.isEmpty(string3)) {
            event.put(KEY_PARAM_D, string3);
        }
        event.send();
    }

    public static void logFlaggedEvent(String string, String string2, String string3, boolean bl, boolean bl2) {
        AnalyticsEvent event = AnalyticsEvents.createEvent(KEY_EVENT_NAME_D);
        event.put(KEY_PARAM_B, string);
        // Booleans are encoded as 1 for true and 2 for false, not 0 and 1; for example bl=false
        // and bl2=true put 2 and 1.
        event.put(KEY_FLAG_A, bl ? 1 : 2);
        event.put(KEY_FLAG_B, bl2 ? 1 : 2);
        event.put(KEY_PARAM_G, string2);
        event.put(KEY_PARAM_H, string3);
        event.put(KEY_TIMESTAMP, TimeUtils.now());
        event.send();
    }
}

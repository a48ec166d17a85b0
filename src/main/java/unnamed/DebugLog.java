/*
 * Thin wrappers over android.util.Log. The debug and info paths go through isEnabled, which asks
 * Log.isLoggable about the fixed tag, while the warn and error variants always write. The
 * remaining names are aliases of log, i, w, error or isEnabled.
 */
package unnamed;

import android.util.Log;

/**
 * The SDK's logger. Debug output follows the platform's log level for the tag "DebugLog"
 * (e.g. {@code adb shell setprop log.tag.DebugLog DEBUG}); warnings and errors are always written.
 */
public final class DebugLog {

    private static final String TAG = "DebugLog";

    public static boolean isEnabled() {
        // The check uses the fixed tag, not the tag passed to each call, so one setting turns
        // debug output on for every tag.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static void log(String tag, String msg) {
        // String.valueOf writes a null message as the text null.
        if (isEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) { log(tag, msg); }

    public static void debug(String tag, String msg) { log(tag, msg); }

    public static void print(String tag, String msg) { log(tag, msg); }

    public static void i(String tag, String msg) {
        if (isEnabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) { i(tag, msg); }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) { w(tag, msg); }

    public static void logWarn(String tag, String msg) { w(tag, msg); }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) { error(tag, msg, null); }

    /**
     * The throwable's toString becomes the message, and the stack trace follows it.
     */
    public static void error(String tag, Throwable t) { error(tag, String.valueOf(t), t); }

    public static void e(String tag, String msg) { error(tag, msg, null); }

    public static void logError(String tag, String msg) { error(tag, msg, null); }
}

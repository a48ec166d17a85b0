package unnamed;

/** Another name of {@link DebugLog}. */
public final class Logger2 {

    public static boolean isEnabled() { return DebugLog.isEnabled(); }

    public static void debug(String tag, String msg) { DebugLog.debug(tag, msg); }

    public static void info(String tag, String msg) { DebugLog.info(tag, msg); }

    public static void error(String tag, String msg, Throwable t) { DebugLog.error(tag, msg, t); }

    public static void error(String tag, Throwable t) { DebugLog.error(tag, String.valueOf(t), t); }
}

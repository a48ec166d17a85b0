package unnamed;

/** Another name of {@link DebugLog}, for the ad tasks. */
public final class AdLogger {

    public static void log(String msg) { DebugLog.log("AdLogger", msg); }

    public static void print(String tag, String msg) { DebugLog.print(tag, msg); }
}

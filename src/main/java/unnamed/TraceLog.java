package unnamed;

/** Another name of {@link DebugLog}, for load traces. */
public final class TraceLog {

    public static void print(String msg) { DebugLog.print("TraceLog", msg); }

    public static void trace(String msg) { DebugLog.log("TraceLog", msg); }
}

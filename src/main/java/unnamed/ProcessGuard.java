package unnamed;

import android.app.Application;
import android.content.Context;

public final class ProcessGuard {

    /** Whether this is the app's main process, the one named after its package. */
    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}

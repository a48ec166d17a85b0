/*
 * Counts the whole days since the app was first installed, using the install time from the package
 * manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class TimeHelper {

    /** Whole days since the app was first installed. */
    public static int getDayCount(Context context, long now) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Whole days round down, so 36 hours after install gives 1, and a now before the
            // install time clamps to 0.
            return (int) Math.max(0, (now - installed) / 86_400_000L);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the count is day 0.
            return 0;
        }
    }
}

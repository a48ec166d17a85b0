/*
 * Static package-manager lookups that turn a missing package into a default value: 0, an empty
 * string or false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfoUtils {

    private static final String STORE_PACKAGE = "com.android.vending";

    public static int getVersionCode(Context context, String packageName) {
        try {
            // The long version code is cast to int, which keeps only its low 32 bits.
            return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // A package that has no version name also gives an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the app store that the store links open is installed. */
    public static boolean isAppInstalled(Context context) {
        // Any installed version counts; only a package that cannot be found gives false.
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

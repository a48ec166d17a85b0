/*
 * Reads package facts through the application context when there is one, otherwise through the
 * given context.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Package facts of the app. */
public class AppInfo {

    private final Context context;

    private AppInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppInfo from(Context context) {
        return new AppInfo(context);
    }

    public String getBundleId() {
        return context.getPackageName();
    }

    public String getVersionName() {
        // This is the version name of the app's own package, empty when it is not found.
        return AppInfoUtils.getVersionName(context, getBundleId());
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android ID becomes an empty string.
        return id == null ? "" : id;
    }
}

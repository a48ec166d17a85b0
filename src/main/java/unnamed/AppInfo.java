package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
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
        try {
            return context.getPackageManager().getPackageInfo(getBundleId(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

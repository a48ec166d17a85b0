package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Addresses of the remote services, from the app's "remote.base_url" meta-data setting. */
public final class ServiceAddress {

    /** The base address joined with the path, or null when the setting is missing. */
    public static String of(Context context, String path) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String base = meta == null ? null : meta.getString("remote.base_url");
            return base == null ? null : (base.endsWith("/") ? base : base + "/") + path;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

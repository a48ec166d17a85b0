package unnamed;

import android.content.Context;

/** Addresses of the remote services, from the app's "remote.base_url" meta-data setting. */
public final class ServiceAddress {

    /** The base address joined with the path, or null when the setting is missing. */
    public static String of(Context context, String path) {
        String base = ConfigStore.getReader(context).getValue("remote.base_url");
        return base == null ? null : (base.endsWith("/") ? base : base + "/") + path;
    }
}

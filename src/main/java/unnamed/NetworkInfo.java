/*
 * Reports whether the device's active network is connected, answering false when the connectivity
 * service or an active network is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkInfo {

    /** Whether the active network is connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

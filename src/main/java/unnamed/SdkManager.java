package unnamed;

import android.content.Context;

/**
 * The SDK's app id and device ids. Without an advertising id provider on the device, tracking counts
 * as limited, and the app's own install id stands in.
 */
public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private String appId;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        if (this.appId == null) {
            this.appId = appId;
            ContextHolder.init(context);
        }
    }

    public SdkStatus getStatus() {
        return new SdkStatus(true, "");
    }

    /** The app's own install id, made once and kept. */
    public static String resolveKey(Context context) {
        return new SettingsProxy(new Platform(context)).getId();
    }
}

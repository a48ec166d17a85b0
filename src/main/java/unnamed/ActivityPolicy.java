package unnamed;

import android.app.Activity;

/** Which activities count for sessions. */
public interface ActivityPolicy {

    boolean isLauncherActivity(Activity activity);

    boolean isBackgroundActivity(Activity activity);
}

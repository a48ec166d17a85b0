/*
 * Holds the current red packet config for the share feature; the session counts as started only
 * while that config exists and reports itself available.
 */
package unnamed;

import android.content.Context;

import com.im.pro.share.data.RewardData;

/** The share session: it runs while the red packet config is on. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private Context context;
    private RewardData rewardData;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // A different context, compared by identity, drops the config, so it must be set again
        // after init.
        if (this.context != context) {
            this.context = context;
            this.rewardData = null;
        }
    }

    public void setRewardData(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public RewardData getRewardData() {
        return rewardData;
    }

    public boolean isSessionStarted() {
        return rewardData != null && rewardData.isAvailable();
    }
}

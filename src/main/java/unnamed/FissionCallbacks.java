package unnamed;

import com.im.pro.share.data.FissionReward;

import java.util.Map;

public final class FissionCallbacks {

    /** Sends the rewards not yet claimed to the listener, when there are any. */
    public static void notifyBalanceChange(FissionListener listener) {
        Map<Integer, FissionReward> rewards = FissionManager.getInstance().getRewards();
        if (listener != null && !rewards.isEmpty()) {
            listener.onRewards(rewards);
        }
    }
}

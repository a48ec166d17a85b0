/*
 * Callbacks that FissionManager posts through its handler to each registered presenter: promoted
 * game data, rewards, readiness, service results and balance changes.
 */
package unnamed;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;

import java.util.Map;

/** What the share feature tells its presenter. */
public interface FissionListener {

    void onCrossInfo(CrossData data);

    void onRewards(Map<Integer, FissionReward> rewards);

    void onRefresh(boolean ready);

    void onResult(boolean success, int state, String message);

    void onFissionRewardBalanceChange();
}

package unnamed;

import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

/** The user's share money: the balance, and the total with the rewards not yet claimed. */
public class RewardCalculator {

    private static final RewardCalculator INSTANCE = new RewardCalculator();

    public static RewardCalculator getInstance() {
        return INSTANCE;
    }

    public double getBalance() {
        FissionLocalData data = FissionManager.getInstance().getCurrentData();
        return data == null ? 0 : data.getRewardedBalance();
    }

    public double getTotalBalance() {
        double total = getBalance();
        for (FissionReward reward : FissionManager.getInstance().getRewards().values()) {
            total += reward.getUnrewardBalance();
        }
        return total;
    }
}

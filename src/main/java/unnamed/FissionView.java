package unnamed;

/** The game's views of the share feature. */
public interface FissionView {

    void showFissionRewardAnimation(int fissionState, double rewardBalance);

    void onFissionSwitchStateChange(boolean active, boolean available, double minimumWithdrawBalance);

    void showIconAnimation(int state);
}

package com.im.pro.share.data;

import java.io.Serializable;

/** The user's share balance as the service keeps it. */
public class FissionLocalData implements Serializable {

    private double rewardedBalance;
    private double minimumWithdrawBalance = 150.0;

    public double getRewardedBalance() {
        return rewardedBalance;
    }

    public double getMinimumWithdrawBalance() {
        return minimumWithdrawBalance;
    }
}

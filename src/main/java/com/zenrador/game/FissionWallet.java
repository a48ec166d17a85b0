/*
 * Persists a float balance and two timestamps in a key-value store opened from the given Context.
 * getAdStatus rewrites the launch timestamp at most once per calendar day, then reports 1 or 0
 * depending on whether FissionManager holds a cached ad of type 5. trySetWithdrawTime grants one
 * withdrawal per day by comparing the stored withdrawal time with today. The minimum withdrawal
 * amount comes from FissionManager's current data, or from a fixed fallback.
 */
package com.zenrador.game;

import android.content.Context;

import com.im.pro.share.data.FissionLocalData;

import unnamed.KeyValueStore;
import unnamed.DebugLog;
import unnamed.FissionManager;
import unnamed.RewardCalculator;
import unnamed.StoreFactory;
import unnamed.TimeUtils;

/**
 * 分裂钱包管理器 - 处理钱包余额、广告状态及提现时间管理
 */
public class FissionWallet {

    private Context context;

    KeyValueStore storage;

    static {
        StringDecoder.decrypt("");
    }

    private static final String launchTimeKey = StringDecoder.decrypt("");
    private static final String withdrawTimeKey = StringDecoder.decrypt("");
    private static final String balanceKey = StringDecoder.decrypt("");

    public FissionWallet(Context context) {
        this.context = context;
        // The store is opened once here and reused by the getters and setters that read or write
        // it.
        this.storage = StoreFactory.open(context, StringDecoder.decrypt(""));
    }

    public int getAdStatus() {
        DebugLog.d(FissionManager.TAG, StringDecoder.decrypt(""));

        // 记录的时间不是今天时，写入当前时间
        long launchTime = storage.getLong(launchTimeKey, 0L);
        // Only the first call on a new day overwrites the stored time; later calls that day leave
        // it alone.
        if (!TimeUtils.isToday(launchTime)) {
            storage.putLong(launchTimeKey, System.currentTimeMillis());
        }

        // 检查类型 5 是否有可用的缓存广告
        boolean hasAd = FissionManager.getInstance().getCachedAd(5) != null;

        DebugLog.d(FissionManager.TAG, StringDecoder.decrypt("") + (hasAd ? 1 : 0));

        // The ad check does not depend on the stored timestamp; the result is 1 when a cached ad
        // exists and 0 otherwise.
        return hasAd ? 1 : 0;
    }

    /**
     * 获取钱包余额
     *
     * @return 当前钱包余额
     */
    public double getBalance() {
        // The stored float is widened to double, and an unset balance reads as 0.
        return 1.0 * storage.getFloat(balanceKey, 0f);
    }

    public boolean trySetWithdrawTime() {
        // Succeeds only when the stored withdrawal time is not today. It then writes the current
        // time, so a second call the same day returns false.
        if (storage != null && !TimeUtils.isToday(storage.getLong(withdrawTimeKey, 0L))) {
            storage.commitLong(withdrawTimeKey, System.currentTimeMillis());
            return true;
        }

        return false;
    }

    /**
     * 获取可提现所需的最低余额门槛
     *
     * @return 最低提现金额门槛，取缓存配置或使用默认值150
     */
    public double getMinimumWithdrawBalance() {
        FissionLocalData config = FissionManager.getInstance().getCurrentData();

        if (config != null) {
            return config.getMinimumWithdrawBalance();
        }

        // 150.0 applies whenever FissionManager has no current data.
        return 150.0;
    }

    @Deprecated
    public double getWalletBalance() {
        // This reads RewardCalculator, independently of the balance stored under balanceKey, so
        // the two values can differ.
        return RewardCalculator.getInstance().getBalance();
    }

    public void setBalance(float balance) {
        storage.putFloat(balanceKey, balance);
    }
}

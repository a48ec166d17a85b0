package com.zenrador.game;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;

import java.util.List;

/**
 * 分裂管理接口 - 定义分裂功能的公开API
 */
public interface FissionApi {
    /**
     * 设置分裂进度
     *
     * @param level 环节
     */
    void setProgress(int level);

    /**
     * 设置分裂等级
     *
     * @param level 等级值
     */
    void setLevel(int level);

    /**
     * 刷新钱包余额
     */
    void refresh();

    /**
     * 获取钱包
     *
     * @return 当前钱包对象
     */
    FissionWallet getWallet();

    /**
     * 领取奖励
     *
     * @param data       奖励数据对象
     * @param immediate  是否立即领取
     * @return 领取是否成功
     */
    boolean claimReward(FissionReward data, boolean immediate);

    /**
     * 添加结果回调
     *
     * @param resultCallback 结果回调接口对象
     */
    void addResultCallback(ResultCallback resultCallback);

    /**
     * 展示奖励
     *
     * @param type 奖励类型
     */
    void updateFissionState(int type);


    /**
     * 关闭分裂功能
     */
    void close();

    /**
     * 重置分裂功能
     */
    void reset();

    /**
     * 获取奖励
     *
     * @return 当前奖励对象列表
     */
    List<CrossData> getRewards();

    void removeResultCallback(ResultCallback fissionCallback);

    /**
     * 获取Activity辅助工具实例
     *
     * @return Activity辅助工具实例
     */
    ActivityHelper getHelper();

}

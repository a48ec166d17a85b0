package com.zenrador.game;

import android.app.Activity;

import unnamed.FissionView;

/**
 * 分裂控制器接口 - 定义分裂功能的管理功能
 * <p>
 * 继承FissionApi接口，增加了内部管理和控制功能
 * 提供初始化、销毁、监听器管理等功能
 */
public interface FissionController extends FissionApi {

    /**
     * 状态回调
     *
     * @param status 状态值
     */
    void onStatus(int status);


    /**
     * 刷新所有状态
     */
    void refreshAll(boolean refresh);

    /**
     * 添加监听器 - 注册分裂功能回调监听器
     * <p>
     * 添加监听器后会立即通知当前状态
     *
     * @param fissionView 分裂功能监听器对象
     */
    void addListener(FissionView fissionView);

    /**
     * 初始化 - 初始化分裂功能
     *
     * @param activity 传入的Activity对象，用于Activity内的操作
     */
    void init(Activity activity);

    /**
     * 设置启用
     */
    void setEnabled(boolean fissionButton);

    /**
     * 销毁 - 销毁分裂功能，清理监听器
     */
    void onDestroy();
}

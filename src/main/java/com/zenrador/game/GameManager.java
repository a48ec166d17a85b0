/*
 * Lazily created singleton that implements FissionController on top of FissionPresenter's
 * inherited state and steps. refreshAll posts presenter actions through dialogHelper at fixed
 * offsets. addListener adds a FissionView to the inherited list and then pushes the current switch
 * state. onDestroy tears down the presenter and then unregisters the two listeners from
 * FissionManager.
 */
package com.zenrador.game;

import android.app.Activity;

import unnamed.FissionView;
import unnamed.DebugLog;
import unnamed.FissionManager;

/**
 * 分裂游戏管理器 - FissionController接口的实现类
 * 采用单例模式管理分裂功能的初始化、配置、销毁和各种操作
 */
public class GameManager extends FissionPresenter implements FissionController {

    /** 私有构造方法，防止外部实例化 */
    private GameManager() {
    }

    /** 单例实例，使用volatile保证多线程可见性 */
    private static volatile FissionController instance;

    /** 获取GameManager单例实例（双重检查锁定实现） */
    public static FissionController getInstance() {
        // The singleton is exposed through the FissionController interface rather than as
        // GameManager.
        if (instance == null) {
            synchronized (GameManager.class) {
                if (instance == null) {
                    instance = new GameManager();
                }
            }
        }
        return instance;
    }

    private void runTryStartFission() {
        tryStartFission();
    }

    private void runShowNotifyParent() {
        showNotifyParent();
    }

    private void runCanWithdraw() {
        canWithdraw();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStatus(int status) {
        // Delegates directly to the inherited tryShowFissionInfo.
        tryShowFissionInfo(status);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshAll(boolean force) {
        // 依次延迟 100ms、200ms、300ms 执行
        dialogHelper.postDelayed(() -> runCanWithdraw(), 100);

        // Each delay counts from this call, not from the previous task. With force false, only the
        // 100 ms withdraw check and the 300 ms start attempt are posted. The post results are
        // ignored.
        if (force) {
            dialogHelper.postDelayed(() -> runShowNotifyParent(), 200);
        }

        dialogHelper.postDelayed(() -> runTryStartFission(), 300);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListener(FissionView listener) {
        // contains relies on equals, so the same listener is never stored twice; it is still
        // notified again on each call.
        if (!fissionViews.contains(listener)) {
            fissionViews.add(listener);
        }
        // 立即通知当前状态
        notifyFissionSwitchChanged();
    }


    @Override
    public void init(Activity activity) {
        super.init(activity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only an actual change updates the field and produces the debug log; repeating the
        // current value does nothing.
        if (fissionEnabled != enabled) {
            fissionEnabled = enabled;
            
            // 记录日志（仅在调试模式下）
            if (DebugLog.isDebug()) {
                DebugLog.i(
                    StringDecoder.decrypt(""), 
                    StringDecoder.decrypt("") + enabled
                );
            }
        }
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Any exception is swallowed silently. If super.onDestroy throws, the unregister calls and
        // the clear are skipped, and the views stay registered.
        try {
            // 调用父类的销毁方法
            super.onDestroy();
            // 清理监听器
            FissionManager.getInstance().unregister(fissionListener);
            FissionManager.getInstance().unregister(fissionCallback);
            fissionViews.clear();
        } catch (Exception e) {
        }
    }
}

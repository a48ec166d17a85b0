/*
 * Facade that forwards bridge calls to the GameManager singleton. Each call is posted through
 * TaskRunner instead of running on the caller's thread; only the withdraw-threshold setter stores
 * its values directly.
 */
package com.bridge.share;

import android.app.Activity;

import com.bridge.share.interf.IShareCallback;
import com.zenrador.game.GameManager;

import unnamed.TaskRunner;

/** The share feature as the Unity bridge drives it: every call runs on the main thread. */
public class ShareMgr {

    /**
     * Public and mutable shared instance, created eagerly when the class loads.
     */
    public static ShareMgr sInstance = new ShareMgr();

    private int mainGameId;
    private double inviterThreshold;
    private double inviteeThreshold;

    public void OnActivityCreate(Activity activity) {
        // A null activity is ignored, and no init is posted for it.
        if (activity != null) TaskRunner.post(() -> GameManager.getInstance().init(activity));
    }

    public void OnActivityDestroy() {
        TaskRunner.post(() -> GameManager.getInstance().onDestroy());
    }

    public void SetShareAppSwitch(boolean on) {
        TaskRunner.post(() -> GameManager.getInstance().setEnabled(on));
    }

    /**
     * Runs on the caller's thread without posting; here the three values are only stored.
     */
    public void setMainGameAndBaseWithdrawThreshold(int gameId, double inviterThreshold, double inviteeThreshold) {
        this.mainGameId = gameId;
        this.inviterThreshold = inviterThreshold;
        this.inviteeThreshold = inviteeThreshold;
    }

    public void AddFissionAppListener(IShareCallback callback) {
        // Listener and result callback are registered in one posted task, so both are in place
        // together.
        TaskRunner.post(() -> {
            GameManager.getInstance().addListener(callback);
            GameManager.getInstance().addResultCallback(callback);
        });
    }

    public void EnterShare(int level) {
        TaskRunner.post(() -> GameManager.getInstance().setLevel(level));
    }

    public void OnGameInit() {
        // OnGameInit and CheckShare differ only in the flag passed to refreshAll.
        TaskRunner.post(() -> GameManager.getInstance().refreshAll(true));
    }

    public void CheckShare() {
        TaskRunner.post(() -> GameManager.getInstance().refreshAll(false));
    }
}

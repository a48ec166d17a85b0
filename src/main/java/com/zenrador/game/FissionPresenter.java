/*
 * Drives the sharing reward flow shown to the player. Each action is first gated on the activity
 * check, network state or two availability flags. It then forwards the request to the
 * FissionManager singleton and shows the matching dialog, toast or view animation. init must run
 * first, because it builds the wallet, the activity helper and the reward watcher, and registers
 * the listener and callback. Their events are posted back into showCrossInfo, showRewardDialogs
 * and onFissionResult. A balance chosen when a reward dialog opens is held until a successful
 * result animates it, and result callbacks sit in one static list shared by every instance.
 */
package com.zenrador.game;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.common.page.ShareActivateRewardDialog;
import com.android.common.page.ShareCrossInfoDialog;
import com.android.common.page.ShareFissionInfoDialog;
import com.android.common.page.ShareFissionRewardDialog;
import com.android.common.page.ShareSuccessDialog;
import com.android.common.widget.NotifyParentView;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DebugLog;
import unnamed.FissionCallback;
import unnamed.FissionCallbacks;
import unnamed.FissionListener;
import unnamed.FissionManager;
import unnamed.FissionView;
import unnamed.NetworkInfo;
import unnamed.RewardCalculator;
import unnamed.RewardWatcher;
import unnamed.ShareFormatter;

public class FissionPresenter implements FissionApi {
    protected static final String TAG = StringDecoder.decrypt("");
    /**
     * Built in init from the application context; null until init runs, so any earlier call that
     * reaches it fails.
     */
    protected FissionWallet dataStore;
    /**
     * Holds the current activity and the handler used for posted work; onDestroy clears both, and
     * most public methods return early when its checkActivity fails.
     */
    protected ActivityHelper dialogHelper;
    /**
     * Every entry receives reward animations, icon animations and switch-state changes; nothing in
     * this class adds to it.
     */
    protected List<FissionView> fissionViews = new ArrayList<>();
    /**
     * Required by both isFissionActive and isFissionAvailable, so while false every gated action
     * is refused.
     */
    protected boolean fissionEnabled;
    protected RewardWatcher rewardWatcher;
    protected FissionCallback fissionCallback;
    protected FissionListener fissionListener;
    /**
     * Time of the last accepted tryStartFission call in epoch milliseconds; 0 means none yet,
     * which skips the cooldown check.
     */
    protected long lastShareTime;
    /**
     * Minimum gap between fission starts; init lowers it to 2_000 when debug logging is on.
     */
    protected long cooldownMillis = 20_000;
    
    /**
     * Unrewarded balance of the reward whose dialog was last opened; onFissionResult consumes it
     * on success and zeroes it so it is shown only once.
     */
    protected double pendingRewardBalance = 0;

    protected ShareFormatter formatter = ShareFormatter.getInstance();

    /**
     * Static, so callbacks added through any instance are seen by all; onFissionResult iterates
     * over a copy.
     */
    public static List<ResultCallback> listeners = new ArrayList<>();

    /**
     * Protected so instances come from subclasses; init must follow construction before any other
     * call.
     */
    protected FissionPresenter() {
    }

    @Override
    public boolean claimReward(FissionReward reward, boolean showLoading) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return false;
        if (reward == null) {
            return false;
        }
        if (!NetworkInfo.isConnected(dialogHelper.activity)) {
            showToast(dialogHelper.activity.getResources().getString(R.string.ji_network_tip));
            return false;
        }
        if (showLoading) {
            DialogManager.getInstance().showLoading(dialogHelper.activity, 5_000);
        }
        FissionManager.getInstance().claimReward(reward);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + reward.toString());
        }
        return true;
    }

    @Override
    public FissionWallet getWallet() {
        return dataStore;
    }

    @Override
    public ActivityHelper getHelper() {
        return dialogHelper;
    }

    @Override
    public void setLevel(int level) {
        // The level number is part of the prefix, so every log line of this call carries it.
        final String logPrefix = StringDecoder.decrypt("") + level + " ";
        if (!dialogHelper.checkActivity()) return;
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix);
        }
        if (!NetworkInfo.isConnected(dialogHelper.activity)) {
            showToast(dialogHelper.activity.getResources().getString(R.string.ji_network_tip));
            return;
        }

        // Builds the share text from the total balance: for a total of 100 the shown amount is 100
        // * 0.9 + 100 * 0.05 = 95, formatted next to the 100.
        double total = RewardCalculator.getInstance().getTotalBalance();
        double rewardAmount = total * 0.9 + total * 0.05;
        String info = dialogHelper.activity.getString(R.string.share_fis_share_title, formatter.format(rewardAmount), formatter.format(total));

        // Loading shows for up to 1_500 ms while the manager starts the level against the top
        // activity that DialogManager reports.
        DialogManager.getInstance().showLoading(dialogHelper.activity, 1_500);
        FissionManager.getInstance().startLevel(level, DialogManager.getInstance().getTopActivity(dialogHelper.activity), info);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    public void showFissionReward(final int fissionState, double rewardBalance) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, StringDecoder.decrypt("") + rewardBalance);
        }
        // Plays the same reward animation on every registered view; with no views the call only
        // logs.
        for (FissionView view : fissionViews) {
            view.showFissionRewardAnimation(fissionState, rewardBalance);
        }
    }

    @Override
    public List<CrossData> getRewards() {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return null;
        List<CrossData> result = new ArrayList<>();
        if (isFissionAvailable()) {
            result = FissionManager.getInstance().getCrossDataList();
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
        return result;
    }

    @Override
    public void updateFissionState(int state) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + state);
        }
        if (isFissionAvailable()) {
            FissionManager.getInstance().updateFissionState(state);
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
    }

    /**
     * Called for cross data pushed by the manager listener; a null argument or unavailable rewards
     * show nothing.
     */
    public void showCrossInfo(final CrossData crossData) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;
        if (crossData == null) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + crossData.getId());
        }

        if (isFissionAvailable()) {
            // runIfNotShown keeps a second cross-info dialog from opening over one that is already
            // up.
            dialogHelper.runIfNotShown(ShareCrossInfoDialog.class, () -> {
                showCrossInfoDialog(crossData, logPrefix);
            });
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
    }

    private void showCrossInfoDialog(CrossData crossData, String logPrefix) {
        ShareDialogBuilder builder = new ShareDialogBuilder(dialogHelper.activity);
        builder.setCrossData(crossData);
        builder.show(ShareCrossInfoDialog.class);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    /**
     * Picks at most one reward dialog from the map, keyed by reward type. An already-showing
     * dialog or an inactive flow drops the whole batch without saving it.
     */
    public void showRewardDialogs(Map<Integer, FissionReward> rewards) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;
        if (rewards == null) {
            return;
        }
        if (dialogHelper.isDialogShowing()) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
            return;
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + rewards.size());
            }
        }

        // Cleared before the checks, so a batch that shows no dialog leaves no stale balance for
        // the next success.
        pendingRewardBalance = 0;

        boolean isFissionActive = isFissionActive();
        boolean isFissionAvailable = isFissionAvailable();
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + isFissionActive + StringDecoder.decrypt("") + isFissionAvailable);
        }
        if (!isFissionActive) {
            return;
        }

        // activation reward takes precedence over the fission reward
        FissionReward reward2 = rewards.get(2);
        if (reward2 != null) {
            // Stored before the dialog opens, so a later successful result animates this reward's
            // balance.
            pendingRewardBalance = reward2.getUnrewardBalance();
            dialogHelper.runIfNotShown(ShareActivateRewardDialog.class, () -> {
                showActivateRewardDialog(reward2, logPrefix);
            });
            return;
        }

        // Reached only when key 2 is absent; a map with neither key shows nothing and leaves the
        // pending balance at 0.
        FissionReward reward3 = rewards.get(3);
        if (reward3 != null) {
            pendingRewardBalance = reward3.getUnrewardBalance();
            dialogHelper.runIfNotShown(ShareFissionRewardDialog.class, () -> {
                showFissionRewardDialog(reward3, logPrefix);
            });
        }
    }

    private void showFissionRewardDialog(FissionReward reward3, String logPrefix) {
        ShareDialogBuilder builder = new ShareDialogBuilder(dialogHelper.activity);
        builder.setReward(reward3);
        builder.show(ShareFissionRewardDialog.class);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    private void showActivateRewardDialog(FissionReward reward2, String logPrefix) {
        ShareDialogBuilder builder = new ShareDialogBuilder(dialogHelper.activity);
        builder.setReward(reward2);
        builder.show(ShareActivateRewardDialog.class);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    /**
     * Receives the manager's result after the listener posts it. It notifies every result
     * callback, dismisses loading and, on success, animates the pending balance.
     */
    public void onFissionResult(boolean result, int state, String message) {
        StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, StringDecoder.decrypt("") + state + StringDecoder.decrypt("") + result + StringDecoder.decrypt("") + message);
        }
        // State 5 returns before callbacks run and before loading is dismissed, so the indicator
        // stays until its own timeout.
        if (state == 5) {
            DebugLog.logWarn(TAG, StringDecoder.decrypt(""));
            return;
        }
        
        // Iterates a copy so a callback may add or remove itself without breaking the loop; an
        // exception in one callback does not stop the others.
        for (ResultCallback rc : new ArrayList<>(listeners)) {
            try {
                if (rc != null) {
                    rc.onResult(result, state, message);
                }
            } catch (Exception e) {
            }
        }

        DialogManager.getInstance().dismissLoading();

        if (result) {
            // Read and cleared together: a second success with no new reward dialog animates 0.
            double bAmount = pendingRewardBalance;
            pendingRewardBalance = 0;
            showFissionReward(state, bAmount);
        }
    }

    /**
     * Shows the manager's current fission data with the wallet balance before and after updating
     * it; with no current data nothing is shown or changed.
     */
    private void showFissionInfoDialog(String logPrefix, int state) {
        FissionLocalData data = FissionManager.getInstance().getCurrentData();
        if (data == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
            return;
        }

        // Read before setBalance overwrites it, so the dialog can show the change from old to new.
        final double oldBalance = dataStore.getBalance();
        final double newBalance = data.getRewardedBalance() * 1.0;
        DebugLog.logError(TAG, StringDecoder.decrypt("") + newBalance);
        // The wallet stores a float, so the double rewarded balance is narrowed here while the
        // dialog still receives the unrounded double.
        dataStore.setBalance((float) newBalance);
        ShareDialogBuilder builder = new ShareDialogBuilder(dialogHelper.activity);
        builder.setFissionData(data, state, oldBalance, newBalance);
        builder.show(ShareFissionInfoDialog.class);

        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    private void showSuccessDialog() {
        dialogHelper.runIfNotShown(ShareSuccessDialog.class, () -> {
            populateSuccessDialog();
        });
    }

    /**
     * Subscribes one listener and one callback to the manager; init calls it after the manager's
     * own init.
     */
    private void registerListeners() {
        fissionListener = new FissionListener() {
            @Override
            public void onCrossInfo(CrossData data) {
                // Deferred through dialogHelper.post like the other UI-facing events below, so
                // work queued on the helper's handler can be cancelled by onDestroy.
                dialogHelper.post(() -> showCrossInfo(data));
            }

            @Override
            public void onRewards(Map<Integer, FissionReward> rewards) {
                dialogHelper.post(() -> showRewardDialogs(rewards));

                // Refresh runs right away, while the reward dialogs wait for the posted task.
                GameManager.getInstance().refreshAll(false);
            }

            @Override
            public void onRefresh(boolean success) {
                notifyFissionSwitchChanged();
            }

            @Override
            public void onResult(boolean result, int state, String message) {
                dialogHelper.post(() -> onFissionResult(result, state, message));
            }

            @Override
            public void onFissionRewardBalanceChange() {
                // Passes the listener itself on to the shared balance-change notifier.
                FissionCallbacks.notifyBalanceChange(this);
            }
        };

        fissionCallback = new FissionCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int error, String message) {
                // Any error code turns into the same share-failed toast; the code and message are
                // not shown.
                dialogHelper.post(() -> {
                    showFailure();
                });
            }

            private void showFailure() {
                showToast(dialogHelper.activity.getString(R.string.share_fis_share_failed));
            }
        };

        FissionManager.getInstance().registerListener(fissionListener);
        FissionManager.getInstance().registerCallback(fissionCallback);
    }

    /**
     * Skips empty or null text and does nothing when the activity check fails.
     */
    private void showToast(String message) {
        if (!dialogHelper.checkActivity()) return;
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(dialogHelper.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public synchronized void refresh() {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;

        FissionManager.getInstance().notifyRewardsLoaded();
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    @Override
    public void close() {
        // The success dialog opens only when the wallet accepts a new withdraw time, after a 100
        // ms delay.
        if (dataStore.trySetWithdrawTime()) {
            dialogHelper.postDelayed(() -> showSuccessDialog(), 100);
        }
    }

    /**
     * Maps the selected mode to an info-dialog state: mode 1 gives state 3, and any other value,
     * for example 0 or 2, gives state 4.
     */
    public void setFissionMode(int mode) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;

        int state;
        if (mode == 1) {
            state = 3;
        } else {
            state = 4;
        }
        tryShowFissionInfo(state);
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
        }
    }

    /**
     * Sends the manager's ready flag, its reward-available flag and the wallet's minimum withdraw
     * balance to every view; the manager listener calls it on each refresh.
     */
    public void notifyFissionSwitchChanged() {
        for (FissionView view : fissionViews) {
            view.onFissionSwitchStateChange(FissionManager.getInstance().isReady(), 
                FissionManager.getInstance().isRewardAvailable(), 
                dataStore.getMinimumWithdrawBalance());
        }
    }

    /**
     * Returns true only when the flow is active, no dialog is showing and runIfNotShown runs the
     * info dialog.
     */
    public boolean tryShowFissionInfo(int state) {
        final String logPrefix = StringDecoder.decrypt("") + state + StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return false;
        boolean result = false;
        if (isFissionActive()) {
            if (dialogHelper.isDialogShowing()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            result = dialogHelper.runIfNotShown(ShareFissionInfoDialog.class, () -> {
                showFissionInfoDialog(logPrefix, state);
            });
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
        return result;
    }

    /**
     * Active means the manager reports ready and fissionEnabled is set; either being false logs
     * both values and returns false.
     */
    public boolean isFissionActive() {
        final String logPrefix = StringDecoder.decrypt("");
        boolean result1 = FissionManager.getInstance().isReady();
        boolean result = (result1 && fissionEnabled);
        if (!result) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + fissionEnabled + StringDecoder.decrypt("") + result1);
            }
            return false;
        }
        return result;
    }

    /**
     * Like isFissionActive, but it checks the manager's reward availability instead of its
     * readiness.
     */
    public boolean isFissionAvailable() {
        final String logPrefix = StringDecoder.decrypt("");
        boolean result1 = FissionManager.getInstance().isRewardAvailable();
        boolean result = (result1 && fissionEnabled);
        if (!result) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + fissionEnabled + StringDecoder.decrypt("") + result1);
            }
            return false;
        }
        return result;
    }

    /**
     * Starts the fission flow only when it is active, no dialog is showing, DialogManager is not
     * delayed and the cooldown has passed.
     */
    public boolean tryStartFission() {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return false;

        if (isFissionActive()) {
            if (dialogHelper.isDialogShowing()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isDelayed()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            // ignore repeated starts within the cooldown
            if (lastShareTime != 0) {
                long timePass = System.currentTimeMillis() - lastShareTime;
                if (Math.abs(timePass) <= cooldownMillis) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + cooldownMillis / 1000.0 + StringDecoder.decrypt("") + timePass / 1000.0 + StringDecoder.decrypt(""));
                    }
                    return false;
                }
            }
            // Recorded before starting, so a rapid second call is refused even while the first
            // start is still running.
            lastShareTime = System.currentTimeMillis();
            FissionManager.getInstance().startFission();
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
            return true;
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
        return false;
    }

    /**
     * Adds a full-screen notify view over the activity when the flow is active, nothing blocks it
     * and the manager reports a nonzero notify state; returns true only in that case.
     */
    public boolean showNotifyParent() {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return false;

        if (isFissionActive()) {
            if (dialogHelper.isDialogShowing()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isDelayed()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            int state = FissionManager.getInstance().getNotifyState();
            if (state != 0) {
                NotifyParentView npv = new NotifyParentView(dialogHelper.activity);
                npv.setState(state);
                npv.setListener(new NotifyParentView.Listener() {
                    @Override
                    public void onClose(int state) {

                    }
                    @Override
                    public void onModeSelected(int state) {
                        // The mode chosen in the view goes to setFissionMode, which opens the info
                        // dialog with state 3 or 4.
                        setFissionMode(state);
                    }
                    @Override
                    public void onShow(int state) {}
                });
                dialogHelper.activity.addContentView(npv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return true;
            } else {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
        return false;
    }

    @Override
    public void setProgress(int progress) {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return;
        if (DebugLog.isEnabled()) {
            DebugLog.log(TAG, logPrefix + StringDecoder.decrypt("") + progress);
        }
        if (isFissionAvailable()) {
            DialogManager.getInstance().showLoading(dialogHelper.activity, 2_000);
            FissionManager.getInstance().setProgress(progress);
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
        }
    }

    public void playIconAnimation(int state) {
        for (FissionView view : fissionViews) {
            view.showIconAnimation(state);
        }
    }

    /**
     * Returns the manager's reward-ready flag only when rewards are available, no dialog is
     * showing and DialogManager is not delayed; otherwise false.
     */
    public boolean canWithdraw() {
        final String logPrefix = StringDecoder.decrypt("");
        if (!dialogHelper.checkActivity()) return false;

        if (isFissionAvailable()) {
            if (dialogHelper.isDialogShowing()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            if (DialogManager.getInstance().isDelayed()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
                }
                return false;
            }

            boolean rewardReady = FissionManager.getInstance().isRewardReady();
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
            return rewardReady;
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, logPrefix + StringDecoder.decrypt(""));
            }
            return false;
        }
    }

    @Override
    public void reset() {
        int state = dataStore.getAdStatus();
        if (state != 0) {
            playIconAnimation(state);
        }
    }

    /**
     * Must be called before any other method, since it builds the objects they depend on. The
     * application context is used for long-lived objects and the activity only for the helper.
     */
    public void init(Activity activity) {
        dataStore = new FissionWallet(activity.getApplicationContext());
        dialogHelper = new ActivityHelper(activity);

        // Debug builds shorten the start cooldown to 2 s.
        if (DebugLog.isEnabled()) {
            cooldownMillis = 2_000;
        }

        rewardWatcher = new RewardWatcher(activity.getApplicationContext());
        rewardWatcher.start();

        FissionManager.getInstance().init(activity.getApplicationContext());
        registerListeners();
    }

    @Override
    public void removeResultCallback(ResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        try {
            Iterator<ResultCallback> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ResultCallback next = iterator.next();
                if (next != null && next.equals(resultCallback)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void addResultCallback(ResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        try {
            for (ResultCallback rc : listeners) {
                if (rc != null && rc.equals(resultCallback)) {
                    return;
                }
            }
            listeners.add(resultCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Clears queued messages before nulling the handler, so posted dialogs and results do not run
     * after destruction. Then it stops the reward watcher and drops the activity, after which
     * checkActivity-gated calls return early.
     */
    public void onDestroy() {
        try {
            if (dialogHelper.handler != null) {
                dialogHelper.handler.removeCallbacksAndMessages(null);
                dialogHelper.handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            rewardWatcher.stop();
            rewardWatcher = null;
            dialogHelper.activity = null;
        } catch (Exception e) {
        }
    }

    private void populateSuccessDialog() {
        // Rounds and then formats the minimum withdraw balance and the wallet balance for the
        // success dialog's two texts.
        ShareDialogBuilder builder = new ShareDialogBuilder(dialogHelper.activity);
        builder.setBalanceTexts(ActivityHelper.formatMoney(formatter.round(dataStore.getMinimumWithdrawBalance())), ActivityHelper.formatMoney(formatter.round(dataStore.getWalletBalance())));
        builder.show(ShareSuccessDialog.class);
    }
}

package unnamed;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/** Base of the IronSource task: SDK start with the app key, and the network's events by its names. */
public abstract class AdBase extends AdLoadTask {

    protected static boolean initialized;

    protected abstract void initAd();

    @Override
    protected boolean canLoad() {
        return true;
    }

    @Override
    protected void prepareAd() {
        attachListener();
    }

    @Override
    protected void doLoad() {
        initAd();
    }

    @Override
    protected void runSafely(Runnable task) {
        runIfConfigured(() -> super.runSafely(task));
    }

    /** Runs the load when the network is configured. */
    protected void runIfConfigured(Runnable task) {
        task.run();
    }

    /** Makes this task the receiver of the network's callbacks. */
    public void attachListener() {
    }

    protected void onPause() {
    }

    protected void initSdk(Activity activity) {
        IronSource.initISDemandOnly(activity, adContext.getAppKey());
    }

    void log(String message) { logState(message); }

    void notifyLoaded(LoadTask<?> task) { loadAd(task); }

    void notifyLoadFailed(String message) { onError(message); }

    void notifyShown() { onPlayStarted(); }

    void notifyShowFailed(String message) { handleError(message); }

    void notifyClicked() { onClicked(); }

    void notifyRewarded(MessageContext context) { onRewarded(context); }

    void notifyClosed() { onClosed(); }
}

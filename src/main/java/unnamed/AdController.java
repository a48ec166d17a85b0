/*
 * Shows ads taken from the loader's queue of ready ads and turns each outcome into calls on the
 * loader and on an AdReporter. tryShowOrLoad peeks at the head of the queue. An empty queue is
 * classified as a config, connectivity or session failure, and the loader is reset. A queued ad
 * sets loading, and checkAndShow then rechecks connected, online and session state before showAd
 * displays it. Failures go through finishFailure. The loading flag gates both checkAndShow and
 * onError. shown and lastShowTime track the last display. Lifecycle callbacks for ready, action,
 * closed and error forward the message to the reporter.
 */
package unnamed;

import android.view.ViewGroup;

import com.im.pro.ab.AbSwitch;
import com.melbelio.im.business.Strings;

/**
 * @Description: 广告播放控制
 */
public class AdController {

    /**
     * Supplies the ready queue, the connectivity and session checks and the presenter; the
     * constructor builds the reporter from it.
     */
    AdLoader owner;
    AdReporter reporter;
    /**
     * Set on each checkAndShow call; onAdAction reports only once it is set, and reportFailure
     * puts it back in the queue.
     */
    ChannelMessage currentAd;
    ViewGroup container;
    int containerIndex;
    /**
     * Set true by tryShowOrLoad just before checkAndShow, and cleared by showAd, reportFailure,
     * reset and sometimes onError; checkAndShow requeues the ad instead of showing it when this is
     * false.
     */
    boolean loading;
    /**
     * Set by onError when it ends loading and cleared by start; checkAndShow only logs when it is
     * set.
     */
    boolean retryPending;
    boolean shown = false;
    /**
     * Epoch milliseconds of the last successful display, and 0 until the first one.
     */
    long lastShowTime = 0;

    AdController(AdLoader loader) {
        owner = loader;
        reporter = new AdReporter(owner);
    }

    public void reset() {
        loading = false;
    }

    void onAdAction(ChannelMessage message) {
        AbSwitch.log(Strings.decode("") + owner.getCurrentIndex());
        if (currentAd != null) {
            reporter.report(message);
        }
    }

    /**
     * Called by showAd after tryShow succeeds: records the ad with the reporter, zeroes the
     * presenter timer count and marks the display time.
     */
    public void markShown(ChannelMessage currentAd) {
        AbSwitch.log(Strings.decode("") + owner.getCurrentIndex());
        reporter.record(currentAd);
        owner.presenter.timer.setCount(0);
        shown = true;
        lastShowTime = System.currentTimeMillis();
    }

    void onAdReady(ChannelMessage message) {
        AbSwitch.log(Strings.decode("") + owner.getCurrentIndex());
        reporter.onReady(message);
    }

    void onAdClosed(ChannelMessage message) {
        AbSwitch.log(Strings.decode("") + owner.getCurrentIndex());
        reporter.onClosed(message);
        // A null message, a banner or a native ad skips owner.onReset; shown is cleared in every
        // case.
        if (message != null && !message.getAd().isBannerAd() && !message.getAd().isNativeAd()) {
            owner.onReset();
        }
        shown = false;
    }

    public void onError(LoadError adError) {
        AbSwitch.log(
                Strings.decode("") + owner.getCurrentIndex() + Strings.decode(""),
                "" + adError.getCode(),
                Strings.decode("") + adError.getDesc()
        );
        // Only acts while loading. If the presenter params are not enabled, loading ends and
        // retryPending is set; the failure is reported either way. shown is cleared even when not
        // loading.
        if (loading) {
            boolean shouldFinish = !owner.presenter.params.enabled;
            if (shouldFinish) {
                loading = false;
                retryPending = true;
            }
            notifyFailure(adError);
        }
        shown = false;
    }

    public void onDestroy() {
    }

    boolean tryShowOrLoad() {
        // peek leaves the ad queued; showAd removes it after the display attempt.
        ChannelMessage message = owner.getReadyAds().peek();
        // With an empty queue the checks run in order: config, connectivity, then session. A
        // disabled config and the final fallback report through the reporter; connectivity and
        // session failures reset without reporting. Every branch returns false.
        if (message == null) {
            try {
                if (!owner.getConfig().state.enabled) {
                    notifyFailure(LoadError.create(Strings.decode("")));
                    return false;
                }
            } catch (Exception e) {
                // a config that cannot be read falls through to the other checks
            }
            boolean isConnected = owner.isConnected();
            if (!isConnected) {
                finishFailure(LoadError.create(Strings.decode("")), false);
                return false;
            }
            boolean isValid = owner.isSessionValid();
            if (!isValid) {
                finishFailure(LoadError.create(Strings.decode("")), false);
                return false;
            }
            notifyFailure(LoadError.create(Strings.decode("")));
            return false;
        }
        // Must come before checkAndShow, which would otherwise requeue the ad and return false.
        setLoading(true);
        return checkAndShow(message);
    }

    /**
     * Also entered from onRetry, where loading may be false; in that case the ad goes back into
     * the queue and the owner is reset.
     */
    private boolean checkAndShow(ChannelMessage currentAd) {
        this.currentAd = currentAd;
        if (!loading) {
            if (this.retryPending) {
                DebugLog.log(Strings.decode(""), Strings.decode(""));
            }
            owner.getReadyAds().add(currentAd);
            owner.onReset();
            return false;
        }
        // Same order of checks as isReady, but each failure runs reportFailure, which returns the
        // ad to the queue.
        boolean isConnected = owner.isConnected();
        if (!isConnected) {
            reportFailure(LoadError.create(Strings.decode("")));
            return false;
        }
        boolean isOnline = owner.isOnline();
        if (!isOnline) {
            reportFailure(LoadError.create(Strings.decode("")));
            return false;
        }
        boolean isValid = owner.isSessionValid();
        if (!isValid) {
            reportFailure(LoadError.create(Strings.decode("")));
            return false;
        }
        return showAd(currentAd);
    }

    /**
     * Clears loading and requeues currentAd, then resets the owner without notifying the reporter.
     * After that it tells the queue about the error and calls owner.onReset.
     */
    void reportFailure(LoadError adError) {
        setLoading(false);
        owner.getReadyAds().add(currentAd);
        finishFailure(adError, false);
        owner.getReadyAds().onFailure(adError);
        owner.onReset();
    }

    /**
     * True only when connected, online and the session is valid, checked in that order with
     * short-circuit returns.
     */
    boolean isReady() {
        boolean connected = owner.isConnected();
        if (!connected) {
            return false;
        }
        boolean online = owner.isOnline();
        if (!online) {
            return false;
        }
        return owner.isSessionValid();
    }

    void notifyFailure(LoadError adError) {
        finishFailure(adError, true);
    }

    /**
     * report=true sends the error to reporter.onFailed. Both owner.onReset and owner.reset run and
     * shown is cleared, whatever the flag.
     */
    void finishFailure(LoadError adError, boolean report) {
        if (report) {
            reporter.onFailed(adError);
        }
        owner.onReset();
        owner.reset();
        shown = false;
    }

    void onRetry(ChannelMessage message) {
        AbSwitch.log(Strings.decode("") + owner.getCurrentIndex());
        checkAndShow(message);
    }

    /**
     * A null ad returns false without touching any state. Otherwise it clears loading, tracks the
     * ad, shows it in the container at the stored index and sets extras from the owner's
     * attributes. When the presenter params are enabled, the loader is shut down before tryShow.
     * The ad is removed from the queue whether or not it displayed.
     */
    final boolean showAd(ChannelMessage ad) {
        if (ad == null) {
            return false;
        }
        loading = false;
        owner.log(Strings.decode("") + ad.getAd());
        owner.trackMessage(ad);
        ad.show(container, containerIndex);
        ad.getParams().setExtras(owner.getAttributes());
        AdLoader loader = owner;
        if (loader.presenter.params.enabled) {
            loader.shutdown();
        }
        boolean displayed = ad.tryShow();
        if (displayed) {
            shown = true;
            lastShowTime = System.currentTimeMillis();
            markShown(ad);
        }
        owner.getReadyAds().remove(ad);
        return displayed;
    }

    void setLoading(boolean value) {
        this.loading = value;
    }

    void setContainer(ViewGroup container, int index) {
        this.container = container;
        containerIndex = index;
    }

    /**
     * Clears retryPending and applies the frequency. The reporter is started only when isReady
     * passes; otherwise it only logs a warning.
     */
    void start(AdLoader loader) {
        retryPending = false;
        applyFrequency(loader);
        boolean isReady = isReady();
        if (isReady) {
            reporter.start();
            DebugLog.log(Strings.decode(""), Strings.decode(""));
        } else {
            DebugLog.warn(Strings.decode(""), Strings.decode(""));
        }
    }

    /**
     * Returns early when the loader, its presenter or its params are null, or when the frequency
     * is 0 or less. For example, a frequency of 3 sets the owner's presenter timer frequency to 3.
     * It reads from the argument but writes to owner.
     */
    private void applyFrequency(AdLoader loader) {
        AdPresenter presenter;
        if (loader == null || (presenter = loader.presenter) == null || presenter.params == null) {
            return;
        }
        int frequency = presenter.getFrequency();
        if (frequency <= 0) {
            return;
        }
        owner.presenter.timer.setFrequency(frequency);
    }

}

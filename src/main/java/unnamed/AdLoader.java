/*
 * Wraps one ad channel and drives its load and display flow. The constructor builds the fetch
 * tracker, outbox, ready queue, logger and transport, then picks one controller from the config
 * flags. load and tryLoad both return early when throttled, store the given parameters and then
 * hand off to the controller. load also starts the controller and either tries to show at once
 * when an ad is ready or falls into display. display consumes the next ready message, else pauses
 * an active fetch, else reconnects.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 广告对象
 */
public class AdLoader<T extends AdController> extends BaseChannel implements MessageListener {
    AdLoader(AdParams config) {
        super(config);
        tracker = new FetchController(this);
        outbox = new MessageQueue(this);
        readyAds = new ReadyAdQueue(this);
        logger = new LogSink(presenter);
        transport = new ChannelTransport(this);
        // The flags are checked in order, so a config with both isRewarded and isInterstitial set
        // gets a RewardedController, and one with none set gets the plain AdController.
        if (config.isRewarded) {
            controller = new RewardedController(this);
        } else if (config.isInterstitial) {
            controller = new InterstitialController(this);
        } else if (config.isBanner) {
            controller = new BannerController(this);
        } else  {
            controller = new AdController(this);
        }
    }

    public int getCurrentIndex() {
        return this.presenter.slotId;
    }

    public int getItemCount() {
        return this.presenter.state.itemCount;
    }

    /**
     * 当前广告方是否已经加载成功
     *
     * @return boolean
     */
    public boolean isReady() {
        return readyAds.isAvailable();
    }

    /**
     * 获取当前广告配置信息
     *
     * @return {@link AdPresenter}
     */
    public AdPresenter getConfig() {
        return presenter;
    }

    /**
     * @return {@link AdLoader}
     */
    public AdLoader load(Map<String, Object> params) {

        // A throttled call returns this unchanged, without storing the params or touching the
        // controller.
        if (isThrottled()) {
            return this;
        }

        setAttributes(params);
        controller.start(this);
        controller.setLoading(true);
        // When the ready queue already holds an ad, handleResult(false) skips a second start and
        // only calls tryShowOrLoad; otherwise display tries to consume or refetch.
        if (isReady()) {
            handleResult(false);
        } else {
            display();
        }

        return this;
    }

    public void setExtras(@Nullable Map<String, Object> params) {
        controller.reporter.setExtras(params);
    }

    /**
     * 加载广告
     */
    public boolean tryLoad(Map<String, Object> params) {
        if (isThrottled()) {
            return false;
        }

        setAttributes(params);
        // Passing true makes handleResult start the controller before tryShowOrLoad, so the caller
        // gets that call's boolean outcome.
        return handleResult(true);
    }

    /**
     * 重置广告加载状态
     */
    public AdLoader reset() {
        // Only the outbox is cleared; the ready queue, tracker and controller keep their state.
        outbox.clear();
        return this;
    }

    /**
     * 展示/播放广告
     */
    public AdLoader display() {
        // Three outcomes in priority order: a ready message goes to controller.onRetry and is
        // dropped from the outbox; otherwise an active fetch is paused and the controller
        // destroyed; otherwise reconnect starts over.
        ChannelMessage finalMessage = readyAds.next();
        if (finalMessage != null) {
            controller.onRetry(finalMessage);
            outbox.remove(finalMessage);
            log(com.melbelio.im.business.Strings.get(""));
            return this;
        } else if (isTracking()) {
            tracker.pause();
            controller.onDestroy();
            log(com.melbelio.im.business.Strings.get(""));
            return this;
        } else {
            reconnect();
            return this;
        }
    }

    public void setParams(@Nullable Map<String, Object> params) {
        controller.reporter.setParams(params);
    }

    protected void onRecycle() {
        log(com.melbelio.im.business.Strings.get(""));
        // The tracker is stopped before the failure is reported, so onAdFailed runs with no fetch
        // still tracked.
        tracker.stop();
        onAdFailed(LoadError.RECYCLE);
    }

    public AdLoader addListener(MessageListener listener) {
        outbox.addListener(listener);
        return this;
    }

    public int getLimit() {
        return presenter.getLimit();
    }

    public boolean loadDefault() {
        // Loads with a null parameter map through the same throttle check and tryLoad path.
        return tryLoad(null);
    }

    private boolean handleResult(boolean canShowImmediately) {
        // Only tryLoad passes true; load has already called controller.start itself.
        if (canShowImmediately) {
            controller.start(this);
        }

        return controller.tryShowOrLoad();
    }

    public AdLoader attachActivity(Activity activity) {
        presenter.setActivity(activity);
        return this;
    }

    public AdLoader attachView(ViewGroup container, int layout) {
        controller.setContainer(container, layout);
        return this;
    }
}

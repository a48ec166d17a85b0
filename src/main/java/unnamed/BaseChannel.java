/*
 * Forwards ad lifecycle callbacks for one slot, having registered itself with ListenerRegistry
 * under the presenter's slotId. Each callback logs, then notifies the outbox, the controller and
 * the fetch tracker in a fixed order, and some callbacks release the message. The presenter
 * decides availability and frequency. A 1000 ms guard in isThrottled limits repeated actions, and
 * setAttributes stores a map together with a millisecond timestamp.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melbelio.im.business.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class BaseChannel implements MessageListener {

    /**
     * Only presenter is assigned in the constructor; controller, outbox, tracker, readyAds and
     * logger are dereferenced later, so they must hold values before the methods that use them
     * run.
     */
    protected AdController controller;

    protected AdPresenter presenter;

    protected LogSink logger;

    protected MessageQueue outbox;

    protected ChannelTransport transport;

    protected ReadyAdQueue readyAds;

    protected FetchController tracker;

    private Map<String, Object> attributes = new HashMap<>();

    private String lastUpdated = "";

    /**
     * Starts at 0, so the first isThrottled call is never throttled.
     */
    private AtomicLong lastActionTime = new AtomicLong(0);

    public BaseChannel(AdParams params) {
        this.presenter = new AdPresenter(params);
        ListenerRegistry.getInstance().register(this.presenter.slotId, this);
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public boolean isOnline() {
        return this.presenter.isIntervalElapsed();
    }

    public boolean isEnabled() {
        return this.controller.shown;
    }

    public String getCachedString() {

        Map<String, Object> map = this.attributes;

        // Returns "" when the map is null or the value is not a String; a missing key returns
        // null, because casting null succeeds.
        if (map != null) {
            try {
                return (String) map.get(Strings.decode(""));
            } catch (Exception unused) {
                // pass
            }
        }

        return "";
    }

    void reconnect() {

        this.presenter.refresh();
        boolean available = this.presenter.isCountAvailable();

        // available is read once, so at most one of the two branches runs: a failure is reported
        // only while the controller is still loading.
        if (!available && this.controller.loading) {
            LoadError event = LoadError.create(Strings.decode(""));
            this.controller.finishFailure(event, false);
            this.outbox.onAdFailed(event);
        }

        if (available) {

            log(Strings.decode(""));
            this.controller.onDestroy();
            this.tracker.start();
        }
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    MessageQueue getOutbox() {
        return this.outbox;
    }

    public boolean isTracking() {
        return this.tracker.isRunning();
    }

    boolean isThrottled() {

        // For example, with the last action at 10000 and the current time 10600 the gap is 600,
        // which is under 1000, so the call is throttled and the stamp is kept; at 11200 it passes
        // and the stamp moves. abs() also treats a clock that moved backwards as a recent action.
        if (Math.abs(System.currentTimeMillis() - this.lastActionTime.get()) < 1000) {

            DebugLog.w(Strings.decode(""), Strings.decode(""));
            return true;
        }

        this.lastActionTime.set(System.currentTimeMillis());
        return false;
    }

    public boolean isConnected() {
        return this.presenter.isCountAvailable();
    }

    ReadyAdQueue getReadyAds() {
        return this.readyAds;
    }

    protected void shutdown() {

        log(Strings.decode(""));
        this.controller.reset();
        this.readyAds.cancel();
        this.outbox.clear();
    }

    public boolean isSessionValid() {
        return this.presenter.checkFrequency();
    }

    public long getIdleTime() {
        return Math.abs(System.currentTimeMillis() - this.controller.lastShowTime);
    }

    void trackMessage(ChannelMessage channelMessage) {
        this.tracker.restartWith(channelMessage);
    }

    @Override
    public void onAdLoaded(ChannelMessage channelMessage) {

        // Null loads are dropped before any listener is told.
        if (channelMessage == null) {
            return;
        }

        String decode = Strings.decode("");

        log(decode + channelMessage.getId().toString());
        this.controller.onAdReady(channelMessage);
        this.outbox.onAdLoaded(channelMessage);
        this.tracker.showIfEnabled(channelMessage);
    }

    @Override
    public void onAdShown(ChannelMessage channelMessage) {

        log(Strings.decode("") + channelMessage.getId());
        // The message is released before the outbox hears of the show.
        channelMessage.release();
        this.outbox.onAdShown(channelMessage);
    }

    public void setAttributes(@NonNull Map<String, Object> map) {

        DebugLog.d(Strings.decode(""), Strings.decode("") + map);

        // The caller's map object is stored as is, so later changes the caller makes to it show
        // through getAttributes.
        this.attributes = map;
        this.lastUpdated = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onAdFailed(LoadError channelEvent) {

        log(Strings.decode(""), channelEvent);
        this.outbox.onAdFailed(channelEvent);
        this.controller.onError(channelEvent);
    }

    @Override
    public void onAdRewarded(ChannelMessage channelMessage, MessageContext messageContext) {

        log(Strings.decode(""));
        this.outbox.onAdRewarded(channelMessage, messageContext);
        this.controller.onAdAction(channelMessage);

        // The outbox and controller receive the message even when it is null; only the release
        // needs a value.
        if (channelMessage != null) {
            channelMessage.release();
        }
    }

    @Override
    public void onAdClosed(ChannelMessage channelMessage) {

        log(Strings.decode(""));
        this.outbox.onAdClosed(channelMessage);
        this.tracker.scheduleFinish(channelMessage);
        this.controller.onAdClosed(channelMessage);
    }

    public void onReset() {
        // pass
    }

    @Override
    public void onShowFailed(ChannelMessage channelMessage, LoadError channelEvent) {

        log(Strings.decode(""), channelEvent);
        this.outbox.onShowFailed(channelMessage, channelEvent);
        this.controller.onError(channelEvent);
    }

    @Override
    public void onAdClicked(ChannelMessage channelMessage) {

        log(Strings.decode(""));
        this.outbox.onAdClicked(channelMessage);
        this.controller.onAdAction(channelMessage);
        // A click also makes the fetch tracker drop the message.
        this.tracker.onMessageDropped(channelMessage);
    }

    public void log(Object... objArr) {
        this.logger.log(objArr);
    }
}

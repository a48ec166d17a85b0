package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.melbelio.im.business.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class BaseChannel implements MessageListener {

    protected AdController settings;

    protected AdPresenter connectionManager;

    protected LogSink logger;

    protected MessageQueue outbox;

    protected ChannelTransport transport;

    protected Reconnector reconnector;

    protected FetchController tracker;

    private Map<String, Object> attributes = new HashMap<>();

    private String lastUpdated = "";

    private AtomicLong lastActionTime = new AtomicLong(0);

    public BaseChannel(AdParams params) {
        this.connectionManager = new AdPresenter(params);
        ListenerRegistry.getInstance().register(this.connectionManager.slotId, this);
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public boolean isOnline() {
        return this.connectionManager.isIntervalElapsed();
    }

    public boolean isEnabled() {
        return this.settings.shown;
    }

    public String getCachedString() {

        Map<String, Object> map = this.attributes;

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

        this.connectionManager.refresh();
        boolean available = this.connectionManager.isCountAvailable();

        if (!available && this.settings.loading) {
            LoadError event = LoadError.create(Strings.decode(""));
            this.settings.finishFailure(event, false);
            this.outbox.onAdFailed(event);
        }

        if (available) {

            log(Strings.decode(""));
            this.settings.onDestroy();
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

        if (Math.abs(System.currentTimeMillis() - this.lastActionTime.get()) < 1000) {

            DebugLog.w(Strings.decode(""), Strings.decode(""));
            return true;
        }

        this.lastActionTime.set(System.currentTimeMillis());
        return false;
    }

    public boolean isConnected() {
        return this.connectionManager.isCountAvailable();
    }

    Reconnector getReconnector() {
        return this.reconnector;
    }

    protected void shutdown() {

        log(Strings.decode(""));
        this.settings.reset();
        this.reconnector.cancel();
        this.outbox.clear();
    }

    public boolean isSessionValid() {
        return this.connectionManager.checkFrequency();
    }

    public long getIdleTime() {
        return Math.abs(System.currentTimeMillis() - this.settings.lastShowTime);
    }

    void trackMessage(ChannelMessage channelMessage) {
        this.tracker.restartWith(channelMessage);
    }

    @Override
    public void onAdLoaded(ChannelMessage channelMessage) {

        if (channelMessage == null) {
            return;
        }

        String decode = Strings.decode("");

        log(decode + channelMessage.getId().toString());
        this.settings.onAdReady(channelMessage);
        this.outbox.onAdLoaded(channelMessage);
        this.tracker.showIfEnabled(channelMessage);
    }

    @Override
    public void onAdShown(ChannelMessage channelMessage) {

        log(Strings.decode("") + channelMessage.getId());
        channelMessage.release();
        this.outbox.onAdShown(channelMessage);
    }

    public void setAttributes(@NonNull Map<String, Object> map) {

        DebugLog.d(Strings.decode(""), Strings.decode("") + map);

        this.attributes = map;
        this.lastUpdated = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void onAdFailed(LoadError channelEvent) {

        log(Strings.decode(""), channelEvent);
        this.outbox.onAdFailed(channelEvent);
        this.settings.onError(channelEvent);
    }

    @Override
    public void onAdRewarded(ChannelMessage channelMessage, MessageContext messageContext) {

        log(Strings.decode(""));
        this.outbox.onAdRewarded(channelMessage, messageContext);
        this.settings.onAdAction(channelMessage);

        if (channelMessage != null) {
            channelMessage.release();
        }
    }

    @Override
    public void onAdClosed(ChannelMessage channelMessage) {

        log(Strings.decode(""));
        this.outbox.onAdClosed(channelMessage);
        this.tracker.scheduleFinish(channelMessage);
        this.settings.onAdClosed(channelMessage);
    }

    public void onReset() {
        // pass
    }

    @Override
    public void onShowFailed(ChannelMessage channelMessage, LoadError channelEvent) {

        log(Strings.decode(""), channelEvent);
        this.outbox.onShowFailed(channelMessage, channelEvent);
        this.settings.onError(channelEvent);
    }

    @Override
    public void onAdClicked(ChannelMessage channelMessage) {

        log(Strings.decode(""));
        this.outbox.onAdClicked(channelMessage);
        this.settings.onAdAction(channelMessage);
        this.tracker.onMessageDropped(channelMessage);
    }

    public void log(Object... objArr) {
        this.logger.log(objArr);
    }
}

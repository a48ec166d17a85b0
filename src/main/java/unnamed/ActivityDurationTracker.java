/*
 * Times one activity with a stopwatch that is built on first use, and turns that time, with
 * optional label, referrer, source and start-to-event duration, into an event. The static start,
 * pause and stop methods, startTracking and the resume callback each stamp lastEventTime and then
 * call sendEvent. sendEvent fills the event, passes it to EventStore according to its type, and
 * then saves it through AnalyticsTracker in every case. The activity callbacks act only for the
 * activity whose hash equals activityHash.
 */
package unnamed;

import android.app.Activity;

import com.melbelio.im.analytic.AnalyticsStringDecoder;

import java.util.concurrent.TimeUnit;

import analytics.session.event.type.model.SessionEvent;

public class ActivityDurationTracker extends BaseEvent<ActivityDurationTracker> {

    /**
     * Created on first use by getStopwatch with the current timeUnit, and reset when the matched
     * activity is destroyed.
     */
    private Stopwatch stopwatch;
    private TimeUnit timeUnit;

    private boolean hasReferrer;
    private boolean hasLabel;
    private boolean hasDuration;
    private boolean isEnabled;

    private String source;
    private String label;
    private String referrer;
    /**
     * Hash of the single activity this tracker follows; matchesActivity compares it with
     * Activity.hashCode().
     */
    private int activityHash;

    private long startTime;
    private long lastEventTime;


    /**
     * 暂停会话
     */
    public static void pauseSession(ActivityDurationTracker tracker) {

        // Returns at once while the isEnabled field is set, so this path records only when the
        // field is false; startSession and stopSession use the same guard.
        if (tracker.isEnabled) {
            return;
        }

        // Must be stamped before sendEvent, because the duration value is computed as
        // lastEventTime minus startTime.
        tracker.lastEventTime = System.currentTimeMillis();
        tracker.sendEvent(SessionEvent.PAUSE);
    }

    /**
     * 停止会话
     */
    public static void stopSession(ActivityDurationTracker tracker) {

        if (tracker.isEnabled) {
            return;
        }

        tracker.lastEventTime = System.currentTimeMillis();
        tracker.sendEvent(SessionEvent.STOP);
    }

    /**
     * 发送事件
     */
    private void sendEvent(SessionEvent eventType) {

        // This calls the inherited isEnabled() method, not the field tested below; when the method
        // returns false nothing is put or stored, but the entry is still saved and marked ready.
        if (isEnabled()) {

            put(AnalyticsStringDecoder.decode(""), getElapsedTime());

            if (isEnabled) {

                if (hasLabel) {
                    put(AnalyticsStringDecoder.decode(""), label);
                }

                if (hasReferrer) {

                    put(AnalyticsStringDecoder.decode(""), referrer);
                    put(AnalyticsStringDecoder.decode(""), source);
                }

                if (hasDuration) {
                    // For example, startTime 1000 and lastEventTime 4500 give 3500.
                    put(AnalyticsStringDecoder.decode(""), lastEventTime - startTime);
                }
            }

            prepare();

            // A null type means a plain store, which startTracking and onActivityResumed use; each
            // of the three session types goes to its own EventStore record method.
            if (eventType == null) {
                EventStore.getInstance().store(this);
            } else if (eventType == SessionEvent.START) {
                EventStore.getInstance().recordStart(this);
            } else if (eventType == SessionEvent.PAUSE) {
                EventStore.getInstance().recordPause(this);
            } else if (eventType == SessionEvent.STOP) {
                EventStore.getInstance().recordStop(this);
            }
        }

        // Runs whether or not the event was filled and stored above.
        AnalyticsTracker.getInstance().saveEntry(this);
        setReady(true);
    }

    /**
     * 开始会话
     */
    public static void startSession(ActivityDurationTracker tracker) {

        if (tracker.isEnabled) {
            return;
        }

        tracker.lastEventTime = System.currentTimeMillis();
        tracker.sendEvent(SessionEvent.START);
    }


    /**
     * 重置秒表
     */
    private void resetStopwatch() {
        getStopwatch().reset();
    }

    /**
     * 获取秒表
     */
    private Stopwatch getStopwatch() {

        if (stopwatch == null) {
            // Built only once, so a later change to timeUnit does not affect a stopwatch that
            // already exists.
            stopwatch = new Stopwatch(timeUnit);
        }

        return stopwatch;
    }

    /**
     * 开始跟踪
     */
    public void startTracking() {

        if (!isEnabled) {

            lastEventTime = System.currentTimeMillis();
            sendEvent(null);
        }
    }

    /**
     * 匹配的Activity重置计时
     */
    public void onActivityDestroyed(Activity activity) {

        // The hash must match and the isEnabled field must be set; otherwise the stopwatch is left
        // unchanged.
        if (matchesActivity(activity.hashCode()) && isEnabled) {
            resetStopwatch();
        }
    }

    /**
     * 匹配的Activity发送事件
     */
    public void onActivityResumed(Activity activity) {

        if (matchesActivity(activity.hashCode()) && isEnabled) {

            lastEventTime = System.currentTimeMillis();
            sendEvent(null);
        }
    }

    /**
     * 是否匹配Activity的哈希值
     *
     * @param hashCode
     * @return true - 匹配
     */
    public boolean matchesActivity(int hashCode) {
        return activityHash == hashCode;
    }

    /**
     * 获取记录时间
     *
     * @return 实际时间
     */
    public long getElapsedTime() {
        return getStopwatch().getElapsed();
    }

    protected ActivityDurationTracker() {
        super(0, null);
    }
}

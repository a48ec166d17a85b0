/*
 * Turns Activity lifecycle callbacks into session start and end events. Started activities are
 * counted, and a stop/start pair caused by a configuration change is skipped, so the count reaches
 * zero only when every counted activity has stopped. At zero the session is ended on daily event
 * 511 and 213 is dispatched. A start seen while the count is zero or the app is in the background
 * arms sessionStarted. A later resume where isSessionActivity is true consumes it: it records a
 * session start, dispatches 213 and checks for a new day.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import com.melbelio.im.analytic.AnalyticsStringDecoder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 搜集关键信息(session start/end)
 */
@TargetApi(14)
class SessionTracker extends LifecycleTracker {
    // 是否处于前台
    private boolean inForeground;
    // 是否需要开始新的 session
    private boolean sessionStarted;

    // 是否正在横竖屏切换
    private boolean configChanging;
    // 已启动的 activity 计数
    private int activityCount = 0;

    // 上次记录的日期
    private int lastDay;

    SessionTracker(AnalyticsTracker tracker, TransmitProtocol protocol) {
        super(tracker, protocol);
        configChanging = false;
        sessionStarted = false;
        inForeground = false;

        // Restores the last recorded day of month from preferences, with a default of 0. Since a
        // real day of month is 1 to 31, the first check with nothing stored always counts as a
        // change.
        lastDay = AnalyticsStore.getPlatform()
                .getPreferences().getInt(AnalyticsStringDecoder.decode(""), 0);
    }

    // 获取 511 事件, 不存在则创建
    private Event getDailyStore() {
        Event result = AnalyticsStore.lookupEvent(511, AnalyticsStringDecoder
                .decode(""));
        if (result == null) {
            result = AnalyticsStore.createEvent(511, AnalyticsStringDecoder
                    .decode(""));
        }
        return result;
    }

    @Override
    public void init() {

    }

    // 日期变化时重置会话并记录新的日期
    private void checkDayChanged() {
        String timeZone = AnalyticsStringDecoder
                .decode("");
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the day of month is compared: with 14 stored and 15 today, the 511 entry is reset
        // and 15 is persisted.
        if (day != lastDay) {
            AnalyticsStore.buildEntry(511, AnalyticsStringDecoder
                    .decode("")).reset();

            lastDay = day;
            AnalyticsStore.getPlatform().getPreferences().edit()
                    .putInt(AnalyticsStringDecoder.decode(""), lastDay).commit();
        }
    }

    // Activity在执行完 onDestroy() 时会执行这个方法
    @Override
    public void onActivityDestroyed(Activity activityInstance) {
        AnalyticsStore.getActivityMonitor().activityDestroyed(activityInstance);
    }

    // Activity在执行完 onPause() 时会执行这个方法
    @Override
    public void onActivityPaused(Activity activityInstance) {
        AnalyticsStore.getActivityMonitor().activityPaused(activityInstance);
    }

    // Activity在执行完 onResume() 时会执行这个方法
    @Override
    public void onActivityResumed(Activity activityInstance) {
        if (sessionStarted && isSessionActivity(activityInstance)) {
            inForeground = true;

            final Event start = getDailyStore();
            start.onSessionStart();
            protocol.dispatch(213);

            checkDayChanged();
        }
        // The flag is cleared only once the app is in the foreground, so a resume that starts no
        // session leaves it armed for a later session activity.
        if (inForeground) {
            sessionStarted = false;
        }
    }

    // Activity在执行完 onStart() 时会执行这个方法
    @Override
    public void onActivityStarted(Activity activityInstance) {
        if (activityCount == 0 || !inForeground) {
            sessionStarted = true;
        }

        // The matching stop skipped its decrement because of the configuration change, so this
        // start skips its increment to keep the count balanced.
        if (configChanging) {
            // config changed so its not a real start
            configChanging = false;
            return;
        }

        // 为了在横竖屏切换时不会触发session结束，这里采用计数累加的方案
        if (activityCount < 0) activityCount = 0;
        ++activityCount;
    }

    // Activity在执行完 onStop() 时会执行这个方法
    @Override
    public void onActivityStopped(Activity activityInstance) {
        if (activityInstance.isChangingConfigurations()) {
            // changing configurations will send a stop/start
            // 横竖屏切换，去掉一次onStopped的计数消耗
            configChanging = true;
            return;
        }

        --activityCount;
        // Zero means every counted start has been matched by a stop, for example two starts
        // followed by two stops. Clearing inForeground lets the next start arm a new session.
        if (activityCount == 0) {
            // 后续只要有 resume, 都会重新标识这个值
            inForeground = false;

            getDailyStore().onSessionEnd();

            protocol.dispatchFrom(213, this);
        }
    }
}

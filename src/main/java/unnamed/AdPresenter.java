/*
 * Decides whether an ad slot may be shown by combining the defaults in AdParams with an optional
 * AdResponse taken from the AdCache singleton and a ShowTracker that records past shows. The
 * constructor copies parameters into a shared AdState, and refresh then overwrites part of that
 * state from the cached response. The checks isIntervalElapsed, checkFrequency and
 * isCountAvailable each return false to block a show. Only refresh and getLimit fetch the
 * response. The other checks use whatever response is already held, so they see cached values only
 * after one of those two has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.melbelio.im.business.Strings;

public class AdPresenter {

    /**
     * 广告展示记录
     */
    public ShowTracker timer;
    /**
     * 广告状态
     */
    public AdState state;
    /**
     * 广告标识
     */
    public int slotId;
    /**
     * 广告参数
     */
    public AdParams params;
    /**
     * 广告数据
     */
    public AdResponse response;


    /**
     * The slot id is taken from params.priority, the same value stored in state.priority. It is
     * the only value handed to the ShowTracker.
     */
    public AdPresenter(AdParams param) {
        params = param;
        state = new AdState();
        slotId = params.priority;
        state.retryCount = params.cacheKey;
        state.enabled = params.isEnabled();
        state.priority = params.priority;
        state.adUnitId = params.adUnitId;
        state.setTimeoutMillis(params.timeoutMillis);
        state.timeoutMillis = param.timeoutMillis;
        state.retryCount = params.cacheKey;
        state.stylesB = params.stylesB;
        state.stylesA = params.stylesA;
        state.maxRetries = param.maxRetries;
        state.autoRefresh = params.autoRefresh;
        state.adPolicy = param.adPolicy;
        timer = new ShowTracker(slotId);
    }

    /**
     * Clears any previously chosen placement, then stops early when the tracker has no last key.
     * Otherwise it only logs whether caching is possible. That needs params.isCacheable() and,
     * when a response is held, a valid response.
     */
    private void loadCachedState() {
        log(Strings.decode(""));
        state.placement = null;

        long now = System.currentTimeMillis();
        long delay = Math.abs(now - timer.getLastShowTime());
        String key = timer.getLastKey();
        if (key == null) {
            return;
        }

        log(Strings.decode(""), key);
        boolean cacheable = params.isCacheable();
        if (response != null) {
            cacheable = cacheable && response.isValid();
        }

        if (!cacheable) {
            log(Strings.decode(""));
        }
    }

    public void refresh() {
        // The lookup can return null, which replaces any response held before. In that case the
        // state fields below keep their earlier values.
        response = AdCache.getInstance().get(params.cacheKey);
        if (response != null) {
            state.enabled = response.isEnabled();
            state.setTimeoutMillis(response.getTimeoutMillis());
            state.setLoadMode(response.getLoadMode());
            state.setCacheDuration(response.getCacheDuration());
            state.setLastUpdateTime(response.getLastUpdateTime());
            state.bannerWidth = response.getBannerWidth();
            state.bannerHeight = response.getBannerHeight();
            state.retryCount = response.getRetryCount();
        }
        // Runs after the response is stored, so the validity check sees the fresh response.
        loadCachedState();
    }

    /**
     * Fetches the cached response lazily when none is held. A negative response limit is ignored:
     * with defaultLimit 3, a response limit of -1 returns 3, while 0 returns 0.
     */
    public int getLimit() {
        int limit = params.defaultLimit;
        if (this.response == null) {
            this.response = AdCache.getInstance().get(params.cacheKey);
        }
        AdResponse response = this.response;
        if (response != null) {
            if (response.getLimit() >= 0) {
                limit = response.getLimit();
            }
        }
        return limit;
    }

    /**
     * 广告间隔时间检测
     */
    public boolean isIntervalElapsed() {
        log(Strings.decode(""));

        int interval = params.defaultInterval;

        // Unlike limit and frequency, a held response's interval replaces the default even when it
        // is zero or negative, and that disables the check.
        if (this.response != null) {
            interval = this.response.getInterval();
            log(Strings.decode(""),
                            Strings.decode("") + interval + Strings.decode(""));
        }
        // The interval is in seconds and the gap in milliseconds. Math.abs keeps a clock set
        // backwards from giving a negative gap. Example: interval 30 with the last show 12 s ago
        // gives 30000 > 12000, so the show is refused. Any interval of zero or less passes.
        if (interval > 0) {
            long now = System.currentTimeMillis();
            long milliSeconds = Math.abs(now - timer.getLastShowTime());
            if (interval * 1000 > milliSeconds) {
                log(Strings.decode(""),
                                milliSeconds / 1000, Strings.decode(""),
                                Strings.decode(""), interval, Strings.decode(""));
                return false;
            } else {
                log(Strings.decode(""),
                                milliSeconds / 1000, Strings.decode(""),
                                Strings.decode(""), interval, Strings.decode(""));
            }
        } else {
            log(Strings.decode(""), Strings.decode(""));
        }

        return true;
    }

    /**
     * 广告频率设置
     */
    public int getFrequency() {
        int frequency = params.defaultFrequency;
        // A response frequency below zero is ignored and the default kept.
        if (this.response != null) {
            if (response.getFrequency() >= 0) {
                frequency = this.response.getFrequency();
                log(Strings.decode(""), Strings.decode("") + frequency + Strings.decode(""));
            }
        }
        return frequency;
    }

    /**
     * 广告频率检测
     */
    public boolean checkFrequency() {
        log(Strings.decode(""));
        int frequency = getFrequency();
        boolean allowed = true;
        // A frequency of zero or less disables the check. Otherwise any remaining value other than
        // -1 from the tracker refuses the show.
        if (frequency > 0) {
            int remaining = timer.getRemaining();
            if (remaining != -1) {
                log(Strings.decode("") + remaining + Strings.decode("") + frequency + Strings.decode(""));
                allowed = false;
            } else {
                log(Strings.decode("") + frequency + Strings.decode("") + frequency + Strings.decode(""));
            }
        } else {
            log(Strings.decode(""));
        }
        return allowed;

    }

    /**
     * 广告展示次数检测
     */
    public boolean isCountAvailable() {
        log(Strings.decode(""));
        int maxCount = params.defaultCount;

        // The response count replaces the default unconditionally, so a count of zero or less from
        // the response turns the limit off.
        if (this.response != null) {
            maxCount = this.response.getCount();
        }
        boolean available = true;
        if (maxCount > 0) {
            int count = timer.getCount();
            // Example: maxCount 5 with 5 recorded shows gives 5 <= 5, which refuses. With 4
            // recorded shows it passes.
            if (maxCount <= count) {
                log(Strings.decode(""), count, Strings.decode(""),
                        Strings.decode(""), maxCount, Strings.decode(""));
                available = false;
            } else {
                log(Strings.decode(""), count, Strings.decode(""),
                        Strings.decode(""), maxCount, Strings.decode(""));
            }
        } else {
            log(Strings.decode(""), Strings.decode(""));
        }

        return available;
    }

    public void setActivity(Activity activity) {
        state.hostActivity = activity;
    }

    public void setContext(Context context) {
        state.context = context;
    }

    /**
     * The message is built only when DebugLog is enabled, which skips the decoding and
     * concatenation otherwise. Each line is prefixed with the slot id and ad unit id. Null
     * arguments become a fixed placeholder instead of throwing.
     */
    void log(Object... objects) {
        if (DebugLog.isEnabled()) {
            StringBuilder sb = new StringBuilder(Strings.decode(""));
            sb.append(slotId);
            sb.append(Strings.decode(""));
            sb.append(state.adUnitId);
            sb.append(Strings.decode(""));
            for (Object o : objects) {
                String s;
                if (o == null)
                    s = Strings.decode("");
                else
                    s = o.toString();
                sb.append(s);
            }
            DebugLog.print(Strings.decode(""), sb.toString());
        }
    }
}

/*
 * Mutable per-step load state with public fields. The constructor starts with load mode 1 and
 * priority -1, and everything else is zero, null or false. The two range-checked setters ignore
 * input outside their range.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.im.fox.ad.style.Style;

import java.util.Set;

public class AdState {

    public Activity hostActivity;
    public int bannerWidth;
    public Context context;
    public int priority;
    public PositionType placement;
    public AdUnitSettings adPolicy;

    public int loadMode;
    public long cacheDuration;
    public long lastUpdateTime;
    public boolean autoRefresh;
    public int retryCount;
    public Set<Style> stylesB;
    public Set<Style> stylesA;
    public String adUnitId;
    public boolean enabled;
    public int bannerHeight;
    public int timeoutMillis;
    public int maxRetries;
    public int itemCount;

    public AdState() {
        this.loadMode = 1;
        this.priority = -1;
    }

    public AdState setTimeoutMillis(int timeoutMillis) {
        // Non-positive values are ignored and keep the previous timeout; the method returns this
        // for chaining.
        if (timeoutMillis > 0) {
            this.timeoutMillis = timeoutMillis;
        }
        return this;
    }

    public void setLoadMode(int loadMode) {
        // Values below 1 are ignored and larger ones are capped at 3: 0 keeps the current mode,
        // and 5 becomes 3.
        if (loadMode < 1) {
            return;
        }
        this.loadMode = Math.min(3, loadMode);
    }

    public void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}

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
        super();
        this.loadMode = 1;
        this.priority = -1;
    }

    public AdState setWidth(int n) {
        if (n > 0) {
            this.timeoutMillis = n;
        }
        return this;
    }

    public void setLoadMode(int n) {
        if (n < 1) {
            return;
        }
        this.loadMode = Math.min(3, n);
    }

    public void setCacheDuration(long l) {
        this.cacheDuration = l;
    }

    public void setLastUpdateTime(long l) {
        this.lastUpdateTime = l;
    }
}

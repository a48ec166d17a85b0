package unnamed;

import com.im.fox.ad.style.Style;

import java.util.Set;

/** The fixed settings of one ad step; the remote ad config refines them. */
public class AdParams {

    public int priority;
    public int cacheKey;
    public int timeoutMillis;
    public int maxRetries;
    public int defaultLimit = -1;
    public int defaultInterval;
    public int defaultFrequency;
    public int defaultCount;
    public String adUnitId;
    public Set<Style> stylesA;
    public Set<Style> stylesB;
    public boolean autoRefresh = true;
    public boolean enabled = true;
    public boolean isRewarded;
    public boolean isInterstitial;
    public boolean isBanner;
    public AdUnitSettings adPolicy;

    /** The settings of the step, typed by the "type" of its remote config when there is one. */
    static AdParams forStep(int step, AdResponse response) {
        AdParams config = new AdParams();
        config.priority = step;
        config.cacheKey = step;
        config.adUnitId = String.valueOf(step);
        String type = response == null ? "" : response.getRawJson().optString("type");
        config.isRewarded = "reward".equals(type);
        config.isInterstitial = "interstitial".equals(type);
        config.isBanner = "banner".equals(type);
        return config;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCacheable() {
        return !isBanner;
    }

    /** Whether the next ad is fetched after one closes. */
    public boolean shouldFinishDelayed() {
        return autoRefresh;
    }

    /** Whether an ad that arrives while a show waits is shown at once. */
    public boolean shouldShowDirectly() {
        return enabled;
    }
}

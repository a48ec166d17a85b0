package unnamed;

import com.im.fox.ad.style.Style;

import org.json.JSONObject;

/** One network entry of a step's ad config: its style, placement and network settings. */
public class AdItem {

    private final JSONObject json;
    private final Style style;
    private final int priority;
    private AdResponse response;

    private AdItem(JSONObject json, Style style, int priority) {
        this.json = json;
        this.style = style;
        this.priority = priority;
    }

    /** The entry, or null when its style is unknown. */
    static AdItem parse(JSONObject json, int index) {
        Style style = Style.of(json.optString("style"));
        return style == null ? null : new AdItem(json, style, json.optInt("priority", index));
    }

    void bindResponse(AdResponse response) {
        this.response = response;
    }

    public int getPriority() {
        return priority;
    }

    public Style getStyle() {
        return style;
    }

    /** The placement id. */
    public String getName() {
        return json.optString("placement");
    }

    public String getSourceName() {
        return json.optString("source", style.getName());
    }

    String getAppKey() {
        return json.optString("appKey");
    }

    String getExtraConfig() {
        return json.optString("extra");
    }

    public boolean isBannerAd() {
        return style.isBanner();
    }

    public boolean isNativeAd() {
        return false;
    }

    /** A new task of the style's network, or null when the style has none. */
    AdLoadTask newTask() {
        switch (style) {
            case topon_rewards_video:
                return new RewardVideoAd();
            case ironsource_rewards_video:
                return new RewardedVideoAdapter();
            case unity_rewards_video:
                return new UnityAdTask();
            default:
                return new PanguAdTask();
        }
    }

    @Override
    public String toString() {
        return style.getName() + "/" + getName() + "#" + priority;
    }
}

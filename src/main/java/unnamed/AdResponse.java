/*
 * Parsed remote ad config of one step: an error code, a fetch time, the network entries with a
 * known style, and the raw JSON that the settings getters read with defaults. parseResponse builds
 * it from an object. parseWithKey first writes the slot id, the current time and an id read from
 * the outer object into a nested object, then parses that. Freshness compares the fetch time with
 * the clock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melbelio.im.ad.AdStringDecoder;

public class AdResponse {

	private int errorCode;
    private List<AdItem> primaryAds;
    private List<AdItem> fallbackAds;
    private long fetchTime;
	private JSONObject rawJson;

    private AdResponse() {
    }

    void onStateChanged(boolean bl) {
    }

    @Deprecated
    public List<AdItem> getFallbackAds() {
        return this.fallbackAds;
    }

    /**
     * Only the fallback list counts here: null or size zero is empty.
     */
    public boolean isEmpty() {
        List<AdItem> list = this.fallbackAds;
        return list == null || list.size() == 0;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Returns null when json is null, empty or lacks the key it checks, or when the nested object
     * cannot be read; the nested object is changed in place before parsing.
     */
    static AdResponse parseWithKey(int slotId, JSONObject json) {
        String adId;
        if (json != null && json.length() > 0 && json.has(AdStringDecoder.decode(""))) {
            JSONObject config;
            try {
                adId = json.optString(AdStringDecoder.decode(""));
                config = json.getJSONObject(AdStringDecoder.decode(""));
                config.put(AdStringDecoder.decode(""), slotId);
                config.put(AdStringDecoder.decode(""), System.currentTimeMillis());
                if (!TextUtils.isEmpty(config.toString())) {
                    config.put(AdStringDecoder.decode(""), adId);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return AdResponse.parseResponse(config);
        }
        return null;
    }

    public JSONObject getRawJson() {
        return this.rawJson;
    }

    /**
     * The primary entries win whenever that list is set, even if empty; otherwise the fallback
     * entries are used; either way the result is a new list the caller may change.
     */
    public List<AdItem> getAllAds() {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();
        if (this.primaryAds != null) {
            ads.addAll(this.primaryAds);
        } else {
            List<AdItem> list = this.fallbackAds;
            if (list != null) {
                ads.addAll(list);
            }
        }
        return ads;
    }

    public String getAdId() {
        String adId = "";
        if (this.rawJson != null) {
            adId = this.rawJson.optString(AdStringDecoder.decode(""));
        }
        return adId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AdItem> list = this.getAllAds();
        Iterator<AdItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next().toString());
            // Every entry's text is followed by the same separator, including the last.
            stringBuilder.append(AdStringDecoder.decode(""));
        }
        return stringBuilder.toString();
    }

    static AdResponse parseResponse(JSONObject json) {
        // A null or empty object gives null, so callers must check the result.
        if (json == null || json.length() <= 0) {
            return null;
        }
        NativeHasher.verify(new String[]{AdStringDecoder.decode("") + json.toString()});
        AdResponse response = new AdResponse();
        // A missing error code or fetch time defaults to 0.
        response.errorCode = json.optInt(AdStringDecoder.decode(""), 0);
        response.fetchTime = json.optLong(AdStringDecoder.decode(""), 0L);
        // A missing list leaves fallbackAds null; a JSON error partway through keeps the entries
        // parsed so far.
        if (json.has(AdStringDecoder.decode(""))) {
            try {
                AdItem adItem;
                JSONArray items = json.getJSONArray(AdStringDecoder.decode(""));
                response.fallbackAds = new ArrayList<AdItem>();
                for (int i = 0; i < items.length(); ++i) {
                    JSONObject item = items.getJSONObject(i);
                    // Entries with an unknown style are skipped, and each entry's position is its
                    // default priority; for example, the third entry without a priority gets 2.
                    if (item == null || (adItem = AdItem.parse(item, i)) == null) continue;
                    adItem.bindResponse(response);
                    response.fallbackAds.add(adItem);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The raw JSON is kept even when the list failed, so the settings getters still work.
        response.rawJson = json;
        return response;
    }

    boolean isExpired() {
        if (!this.isEmpty()) {
            return true;
        }
        return System.currentTimeMillis() - this.fetchTime >= 900000L;
    }

    boolean isFresh(int maxAgeMillis) {
        if (this.isEmpty()) {
            return false;
        }
        // Math.abs makes a future fetch time count as well; for example, fetched 10 s ago with
        // maxAgeMillis 30000 is fresh, 40 s ago is not. An empty response is never fresh.
        return Math.abs(System.currentTimeMillis() - this.fetchTime) < maxAgeMillis;
    }

    /**
     * Updates both the field and the raw JSON; exceptions are printed and swallowed, so with a
     * null rawJson only the field changes.
     */
    public void setFetchTime(long time) {
        this.fetchTime = time;
        try {
            this.rawJson.put(AdStringDecoder.decode(""), time);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // The step's settings in its ad config; a missing one gives the default.

    public boolean isValid() {
        // Validity needs at least one fallback entry and an error code of 0.
        return !isEmpty() && this.errorCode == 0;
    }

    /**
     * These getters read rawJson, which parseResponse always sets.
     */
    public boolean isEnabled() {
        return this.rawJson.optBoolean("enabled", true);
    }

    /** The step's load time in ms (0: the networks' own). */
    public int getTimeoutMillis() {
        return this.rawJson.optInt("timeout", 0);
    }

    public int getLoadMode() {
        return this.rawJson.optInt("loadMode", 1);
    }

    public long getCacheDuration() {
        return this.rawJson.optLong("cacheDuration", 0L);
    }

    public long getLastUpdateTime() {
        // Falls back to the fetch time when the config has no update time.
        return this.rawJson.optLong("updateTime", this.fetchTime);
    }

    public int getBannerWidth() {
        return this.rawJson.optInt("bannerWidth", 0);
    }

    public int getBannerHeight() {
        return this.rawJson.optInt("bannerHeight", 0);
    }

    public int getRetryCount() {
        return this.rawJson.optInt("retryCount", 0);
    }

    /** -1: no limit set. */
    public int getLimit() {
        return this.rawJson.optInt("limit", -1);
    }

    /** Least seconds between two shows. */
    public int getInterval() {
        return this.rawJson.optInt("interval", 0);
    }

    /** Requests per show; -1: not set. */
    public int getFrequency() {
        return this.rawJson.optInt("frequency", -1);
    }

    /** Most load cycles between two shows; 0: no limit. */
    public int getCount() {
        return this.rawJson.optInt("count", 0);
    }
}

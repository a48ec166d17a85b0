package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melbelio.im.ad.AdStringDecoder;

public class AdResponse2 {

	private int errorCode;
    private List<AdItem> primaryAds;
    private List<AdItem> fallbackAds;
    private long fetchTime;
	private JSONObject rawJson;

    private AdResponse2() {
        super();
    }

    void onStateChanged(boolean bl) {
    }

    @Deprecated
    public List<AdItem> getFallbackAds() {
        return this.fallbackAds;
    }

    public boolean isEmpty() {
        List<AdItem> list = this.fallbackAds;
        return list == null || list.size() == 0;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    static AdResponse2 parseWithKey(int n, JSONObject jSONObject) {
        String string;
        if (jSONObject != null && jSONObject.length() > 0 && jSONObject.has(AdStringDecoder.decode(""))) {
            JSONObject jSONObject2;
            try {
                string = jSONObject.optString(AdStringDecoder.decode(""));
                jSONObject2 = jSONObject.getJSONObject(AdStringDecoder.decode(""));
                jSONObject2.put(AdStringDecoder.decode(""), n);
                jSONObject2.put(AdStringDecoder.decode(""), System.currentTimeMillis());
                if (!TextUtils.isEmpty(jSONObject2.toString())) {
                    jSONObject2.put(AdStringDecoder.decode(""), string);
                }
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
                return null;
            }
            return AdResponse2.parseResponse(jSONObject2);
        }
        return null;
    }

    public JSONObject getRawJson() {
        return this.rawJson;
    }

    public List<AdItem> getAllAds() {
        ArrayList<AdItem> arrayList = new ArrayList<AdItem>();
        if (this.primaryAds != null) {
            arrayList.addAll(this.primaryAds);
        } else {
            List<AdItem> list = this.fallbackAds;
            if (list != null) {
                arrayList.addAll(list);
            }
        }
        return arrayList;
    }

    public String getAdId() {
        String string = "";
        if (this.rawJson != null) {
            string = this.rawJson.optString(AdStringDecoder.decode(""));
        }
        return string;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        List<AdItem> list = this.getAllAds();
        Iterator<AdItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next().toString());
            stringBuilder.append(AdStringDecoder.decode(""));
        }
        return stringBuilder.toString();
    }

    static AdResponse2 parseResponse(JSONObject jSONObject) {
        int n;
        if (jSONObject == null || jSONObject.length() <= 0) {
            return null;
        }
        NativeHasher.verify(new String[]{AdStringDecoder.decode("") + jSONObject.toString()});
        AdResponse2 adResponse2 = new AdResponse2();
        adResponse2.errorCode = jSONObject.optInt(AdStringDecoder.decode(""), 0);
        adResponse2.fetchTime = jSONObject.optLong(AdStringDecoder.decode(""), 0L);
        if (jSONObject.has(AdStringDecoder.decode(""))) {
            try {
                AdItem adItem;
                JSONArray jSONArray = jSONObject.getJSONArray(AdStringDecoder.decode(""));
                adResponse2.fallbackAds = new ArrayList<AdItem>();
                for (n = 0; n < jSONArray.length(); ++n) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(n);
                    if (jSONObject2 == null || (adItem = AdItem.parse(jSONObject2, n)) == null) continue;
                    adItem.bindResponse(adResponse2);
                    adResponse2.fallbackAds.add(adItem);
                }
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        adResponse2.rawJson = jSONObject;
        return adResponse2;
    }

    boolean isExpired() {
        if (!this.isEmpty()) {
            return true;
        }
        return System.currentTimeMillis() - this.fetchTime >= 900000L;
    }

    boolean isFresh(int n) {
        if (this.isEmpty()) {
            return false;
        }
        return Math.abs(System.currentTimeMillis() - this.fetchTime) < (long)n;
    }

    public void setFetchTime(long l) {
        this.fetchTime = l;
        try {
            this.rawJson.put(AdStringDecoder.decode(""), l);
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // The step's settings in its ad config; a missing one gives the default.

    public boolean isValid() {
        return !isEmpty() && this.errorCode == 0;
    }

    public boolean isEnabled() {
        return this.rawJson.optBoolean("enabled", true);
    }

    /** The step's load time in ms (0: the networks' own). */
    public int getWidth() {
        return this.rawJson.optInt("timeout", 0);
    }

    public int getLoadMode() {
        return this.rawJson.optInt("loadMode", 1);
    }

    public long getCacheDuration() {
        return this.rawJson.optLong("cacheDuration", 0L);
    }

    public long getLastUpdateTime() {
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

/*
 * Holds one event's session state, its JSON payload both as an object and as text, a retry count
 * and a time. A record can be filled from text alone through setJsonText and rebuild its object
 * lazily in getJson. New records start with state DEFAULT, zero retries and time -1.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.sdk.core.session.event.SessionEvent;

public class EventRecord {
    private SessionEvent state;
    private JSONObject json;
    private String jsonText;
    private int retryCount;
    private long lastTime;

    EventRecord() {
        this.retryCount = 0;
        this.lastTime = -1L;
        this.state = SessionEvent.DEFAULT;
    }

    EventRecord(SessionEvent state, JSONObject json) {
        this.retryCount = 0;
        this.lastTime = -1L;
        this.state = SessionEvent.DEFAULT;
        this.state = state;
        this.json = json;
        this.jsonText = json.toString();
    }

    public JSONObject getJson() {
        // Returns the cached object first, so once it is set, setJsonText no longer changes the
        // result. Otherwise it parses jsonText and caches the result. Empty text or a parse error
        // yields a fresh, uncached empty JSONObject, so each later call tries again.
        if(this.json != null) {
            return this.json;
        }
        if(!TextUtils.isEmpty(this.jsonText)) {
            try {
                return this.json = new JSONObject(this.jsonText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new JSONObject();
    }

    int getStateCode() {
        return this.state.getCode();
    }

    int getRetryCount() {
        return this.retryCount;
    }

    public String getJsonText() {
        return this.jsonText;
    }

    long getLastTime() {
        return this.lastTime;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    void setLastTime(long lastTime) {
    }

    public SessionEvent getState() {
        return this.state;
    }

    public void setState(int stateCode) {
        this.state = SessionEvent.fromCode(stateCode);
    }

    void setTime(long time) {
        this.lastTime = time;
    }

    public void setJsonText(String text) {
        this.jsonText = text;
    }
}

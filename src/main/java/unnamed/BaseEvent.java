package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An analytics event: a code, a name and its params. */
public abstract class BaseEvent<T extends BaseEvent<T>> {

    private final int code;
    private final String name;
    private final JSONObject params = new JSONObject();
    private long time;
    private boolean ready;

    public BaseEvent(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /** Whether analytics is started, so that the event can be stored. */
    public boolean isEnabled() {
        return AnalyticsTracker.getInstance().getContext() != null;
    }

    /** Stamps the time of the event before it is stored. */
    public void prepare() {
        time = TimeUtils.now();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @SuppressWarnings("unchecked")
    public T put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            DebugLog.error(AnalyticsTracker.sdkVersion, "bad param " + key, e);
        }
        return (T) this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code).put("name", name).put("time", time).put("params", new JSONObject(params.toString()));
        } catch (JSONException e) {
            // the values are plain
        }
        return json;
    }
}

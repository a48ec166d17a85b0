package unnamed;

import org.json.JSONObject;

import java.util.Map;

/** Reports a step's requests, fills, shows, closes and failures, with the page's extras and params. */
public class AdReporter {

    private final AdLoader loader;
    private Map<String, Object> extras;
    private Map<String, Object> params;

    AdReporter(AdLoader loader) {
        this.loader = loader;
    }

    void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    void setParams(Map<String, Object> params) {
        this.params = params;
    }

    void start() {
        send("ad_request", null, null);
    }

    void onReady(ChannelMessage message) {
        send("ad_ready", message, null);
    }

    /** A show: the step's show record is updated too. */
    void record(ChannelMessage message) {
        loader.getConfig().timer.record(message.getId());
        send("ad_show", message, null);
    }

    void onClosed(ChannelMessage message) {
        send("ad_close", message, null);
    }

    /** A reward or a click on the current ad. */
    void report(ChannelMessage message) {
        send("ad_action", message, null);
    }

    void onFailed(LoadError error) {
        send("ad_fail", null, error);
    }

    private void send(String name, ChannelMessage message, LoadError error) {
        AnalyticsEvent event = AnalyticsTracker.getInstance().buildEvent217(name).put("step", loader.getCurrentIndex());
        if (message != null) event.put("ad", String.valueOf(message.getAd()));
        if (error != null) event.put("error", error.toString());
        if (extras != null) event.put("extras", new JSONObject(extras));
        if (params != null) event.put("params", new JSONObject(params));
        event.send();
    }
}

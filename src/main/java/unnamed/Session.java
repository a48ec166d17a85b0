/*
 * Keeps the install attribution (medium, content, attributed flag and whether it was reported) in
 * memory, and persists all four as one JSON string under "session" in the "attribution"
 * preferences. Setters and reset change only memory; save writes them, and send reports the event,
 * marks it sent and saves. The sent flag drives isSkipped, isNewUser and getState, and reset never
 * clears it, so a reported install stays reported.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The install attribution: where the install came from, and whether it was reported. */
public class Session {

    private static final String KEY = "session";
    private static Session instance;

    private final Context context;
    private final SharedPreferences prefs;
    private String medium = "";
    private String content = "";
    private boolean attributed;
    private boolean sent;

    private Session(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
        // A missing entry reads as {} and a malformed one leaves the defaults, so a fresh install
        // starts unsent and empty.
        try {
            JSONObject json = new JSONObject(prefs.getString(KEY, "{}"));
            medium = json.optString("medium");
            content = json.optString("content");
            attributed = json.optBoolean("attributed");
            sent = json.optBoolean("sent");
        } catch (JSONException e) {
            // start afresh
        }
    }

    public static synchronized Session getInstance(Context context) {
        // Application contexts are compared by identity; a different one rebuilds the instance,
        // which rereads the preferences.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new Session(context.getApplicationContext());
        }
        return instance;
    }

    /** Already reported: later referrers are skipped. */
    public boolean isSkipped() {
        return sent;
    }

    public boolean isNewUser() {
        return !sent;
    }

    public void reset() {
        medium = "";
        content = "";
        attributed = false;
    }

    public void setMedium(String medium) {
        // Null becomes "", so checkMedium and the saved JSON never see null.
        this.medium = medium == null ? "" : medium;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setAttributed(boolean attributed) {
        this.attributed = attributed;
    }

    public boolean checkMedium() {
        return !TextUtils.isEmpty(medium);
    }

    public boolean isAttributed() {
        return attributed;
    }

    public boolean hasReferrer() {
        return !TextUtils.isEmpty(content);
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return sent ? "sent" : "pending";
    }

    public void save() {
        try {
            prefs.edit().putString(KEY, new JSONObject().put("medium", medium).put("content", content)
                    .put("attributed", attributed).put("sent", sent).toString()).apply();
        } catch (JSONException e) {
            // the values are plain
        }
    }

    /** Reports the attribution once. */
    public void send() {
        // sent is set only after the event is built and sent; if that throws, nothing is marked.
        AnalyticsTracker.getInstance().buildEvent217("attribution").put("medium", medium).put("content", content).send();
        sent = true;
        save();
    }
}

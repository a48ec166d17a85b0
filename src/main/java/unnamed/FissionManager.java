package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.im.pro.ab.JsonHelper;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The share feature: the red packet config and files (FissionManager2), the presenter's listeners and
 * callbacks, and the calls to the share service.
 */
public class FissionManager extends FissionManager2 {

    public static final String TAG = "FissionManager";
    private static final FissionManager INSTANCE = new FissionManager();

    private final List<FissionCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static FissionManager getInstance() {
        return INSTANCE;
    }

    /** Starts once per application, and fetches the user's share state. */
    @Override
    public void init(Context context) {
        if (initialized && this.context != context) {
            initialized = false;
        }
        boolean starting = !initialized;
        super.init(context);
        if (starting) {
            downloader.fetch(context);
        }
    }

    public void registerListener(FissionListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(FissionListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    public void registerCallback(FissionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregister(FissionCallback callback) {
        callbacks.remove(callback);
    }

    /** The balance data, null before the service sent it. */
    public FissionLocalData getCurrentData() {
        return rewardState == null ? null : rewardState.getData();
    }

    public List<CrossData> getCrossDataList() {
        return rewardState == null ? new ArrayList<>() : rewardState.getCrossData();
    }

    Map<Integer, FissionReward> getRewards() {
        return rewardState == null ? new HashMap<>() : rewardState.getRewards();
    }

    /** The prompt the service asks to show, 0 for none. */
    public int getNotifyState() {
        return rewardState == null ? 0 : rewardState.getNotifyState();
    }

    public boolean isRewardReady() {
        return rewardState != null && rewardState.hasRewardData();
    }

    /** The red packet file of the type at hand, or null. */
    public Object getCachedAd(int type) {
        return cache == null ? null : cache.get(type);
    }

    /** Claims the reward; the result comes to the listeners, and the state is fetched again. */
    public void claimReward(FissionReward reward) {
        call("fission/claim", json("type", reward.getType()), answer -> {
            boolean success = answer.optBoolean("success");
            onResultReceived(success, answer.optInt("state"), answer.optString("message"));
            if (success) downloader.refresh(context);
        });
    }

    public void setProgress(int progress) {
        report(json("progress", progress));
    }

    public void updateFissionState(int state) {
        report(json("state", state));
    }

    private void report(JSONObject body) {
        call("fission/report", body, answer ->
                onResultReceived(answer.optBoolean("success"), answer.optInt("state"), answer.optString("message")));
    }

    /** Starts a share round; the service answers with a game to promote. */
    public void startFission() {
        call("fission/start", new JSONObject(), answer -> {
            JSONObject cross = answer.optJSONObject("cross");
            if (cross != null) onDataReceived(JsonHelper.getInstance().fromJson(cross.toString(), CrossData.class));
        });
    }

    /** Shares the text with the user's invite link for the level, from the activity. */
    public void startLevel(int level, Activity activity, String text) {
        call("fission/invite", json("level", level), answer -> handler.post(() -> {
            String link = answer.optString("link");
            try {
                if (link.isEmpty()) throw new ActivityNotFoundException("no invite link");
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text + " " + link);
                activity.startActivity(Intent.createChooser(send, null));
                for (FissionCallback callback : callbacks) callback.onDismiss();
            } catch (ActivityNotFoundException e) {
                for (FissionCallback callback : callbacks) callback.onError(level, e.getMessage());
            }
        }));
    }

    private static JSONObject json(String key, int value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Posts to the share service; an unreadable answer is taken as an empty one. */
    private void call(String path, JSONObject body, Consumer<JSONObject> onAnswer) {
        String url = context == null ? null : ServiceAddress.of(context, path);
        if (url == null) {
            return;
        }
        worker.execute(() -> {
            String response = HttpPoster.post(url, body.toString().getBytes(StandardCharsets.UTF_8));
            JSONObject answer;
            try {
                answer = new JSONObject(response);
            } catch (JSONException e) {
                answer = new JSONObject();
            }
            onAnswer.accept(answer);
        });
    }
}

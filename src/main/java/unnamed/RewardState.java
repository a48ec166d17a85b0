package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.im.pro.ab.JsonHelper;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The user's share state as the service last sent it (version, balance, notify state, rewards,
 * cross-promoted games), kept in the "fission_state" preferences.
 */
public class RewardState {

    static final String PREFS = "fission_state";
    static final String STATE = "state";
    private static final String LAST_VERSION = "lastVersion";

    private final SharedPreferences prefs;

    public RewardState(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private JSONObject state() {
        try {
            return new JSONObject(prefs.getString(STATE, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The rewards not yet claimed, by type. */
    public Map<Integer, FissionReward> getRewards() {
        Map<Integer, FissionReward> rewards = new HashMap<>();
        JSONObject all = state().optJSONObject("rewards");
        for (Iterator<String> it = all == null ? null : all.keys(); it != null && it.hasNext(); ) {
            String type = it.next();
            try {
                JSONObject reward = all.getJSONObject(type).put("type", Integer.parseInt(type));
                rewards.put(Integer.parseInt(type), JsonHelper.getInstance().fromJson(reward.toString(), FissionReward.class));
            } catch (JSONException | NumberFormatException e) {
                DebugLog.w("RewardState", "bad reward " + type);
            }
        }
        return rewards;
    }

    public boolean hasRewardData() {
        return !getRewards().isEmpty();
    }

    /** Forgets the rewards shown, and takes their version as the last one. */
    public void reset() {
        JSONObject state = state();
        state.remove("rewards");
        prefs.edit().putString(STATE, state.toString()).putString(LAST_VERSION, getLoadVersion()).apply();
    }

    /** Keeps the amount and image of the red packet on screen. */
    public void update(int amount, String imagePath) {
        try {
            prefs.edit().putString(STATE, state().put("amount", amount).put("image", imagePath).toString()).apply();
        } catch (JSONException e) {
            // plain values
        }
    }

    public String getLoadVersion() {
        return state().optString("version");
    }

    public String getLastVersion() {
        return prefs.getString(LAST_VERSION, "");
    }

    /** The balance data, null before the service sent it. */
    FissionLocalData getData() {
        JSONObject data = state().optJSONObject("data");
        return data == null ? null : JsonHelper.getInstance().fromJson(data.toString(), FissionLocalData.class);
    }

    int getNotifyState() {
        return state().optInt("notifyState");
    }

    List<CrossData> getCrossData() {
        List<CrossData> list = new ArrayList<>();
        JSONArray cross = state().optJSONArray("cross");
        for (int i = 0; cross != null && i < cross.length(); i++) {
            JSONObject item = cross.optJSONObject(i);
            if (item != null) list.add(JsonHelper.getInstance().fromJson(item.toString(), CrossData.class));
        }
        return list;
    }

    /** Takes the state that the service sent. */
    static void save(Context context, String state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(STATE, state).apply();
    }
}

package unnamed;

import android.content.Context;

import com.im.pro.ab.AbManager;

import org.json.JSONObject;

public final class ConfigReader {

    /** The app config of the name, as the remote config holds it; an empty one when there is none. */
    public static JSONObject load(Context context, String name) {
        JSONObject config = AbManager.getInstance().getConfigObject(name);
        return config == null ? new JSONObject() : config;
    }
}

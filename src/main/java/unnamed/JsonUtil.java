package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtil {

    /** The values of a flat JSON object as text; bad or missing JSON gives an empty map. */
    public static Map<String, String> parseMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, String.valueOf(object.get(key)));
            }
        } catch (JSONException e) {
            DebugLog.w("JsonUtil", "not a JSON object: " + json);
        }
        return map;
    }
}

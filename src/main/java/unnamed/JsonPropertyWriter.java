/*
 * Maps PropertySink.Target calls onto a JSONObject. Each typed put writes its key only when the
 * value is non-null, so a null leaves the key absent rather than set to JSON null. A JSONException
 * is printed and swallowed, so one failed put does not stop later ones.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPropertyWriter implements PropertySink.Target {

    public final PropertySink writer;
    public final JSONObject json;

    public JsonPropertyWriter(PropertySink writer, JSONObject json) {
        this.writer = writer;
        this.json = json;
    }

    @Override
    public void putString(String key, String value) {
        if (value != null) {
            try {
                this.json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        if (value != null) {
            try {
                this.json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void putDate(String key, Date value) {
        if (value != null) {
            try {
                // Dates are stored as epoch milliseconds; a Date whose getTime() is 1500 becomes
                // the long 1500.
                this.json.put(key, value.getTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void putNumber(String key, Number value) {
        if (value != null) {
            try {
                this.json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

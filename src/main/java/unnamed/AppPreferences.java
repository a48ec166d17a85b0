/*
 * Wraps a key-value store opened from the Context, caches the device and user ids in fields after
 * their first lookup, and reads or writes a count, a flag and a ratio under fixed keys. The user
 * id is created once from a prefix plus a locale-derived suffix and saved, so later instances
 * reading the same store get that id back. The device id comes from AppInfo whenever the field is
 * empty and is never written to the store. Setting the ratio also asks ConfigSync to refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.im.fission.StringDecoder;

public class AppPreferences {

    protected String channel;
    protected String deviceId;
    protected String userId;

    Context context;
    KeyValueStore store;

    public AppPreferences(Context context) {
        this.context = context;
        String name = StringDecoder.decode("");
        this.store = StoreFactory.open(context, name);
    }

    /**
     * Null or empty input becomes ""; otherwise String.replace removes every occurrence of the
     * prefix, not only a leading one.
     */
    private String stripPrefix(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            String prefix = StringDecoder.decode("");
            deviceId = deviceId.replace(prefix, "");
        } else {
            deviceId = "";
        }
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void clearCache() {
        String key = StringDecoder.decode("");
        store.putBoolean(key, true);
    }

    public String getUserId() {
        // Tries the field, then the store, and creates and saves a new id only when both are
        // empty, so a stored id is never overwritten here.
        if (TextUtils.isEmpty(userId)) {
            userId = store.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(userId)) {
                String randomId = LocaleInfo.getIdSuffix(context);
                userId = StringDecoder.decode("") + randomId;
                store.putString(StringDecoder.decode(""), userId);
            }
        }
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        DebugLog.debug(tag, prefix + userId);
        return userId;
    }

    public int getCount() {
        String key = StringDecoder.decode("");
        return store.getInt(key, 0);
    }

    public boolean getFlag() {
        String key = StringDecoder.decode("");
        return store.getBoolean(key, false);
    }

    public double getRatio() {
        String key = StringDecoder.decode("");
        // The value is kept as a float, so setRatio(0.1) reads back as the float nearest 0.1
        // widened to double, not exactly 0.1.
        return store.getFloat(key, 0.0f);
    }

    public String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            AppInfo appInfo = AppInfo.from(context);
            deviceId = appInfo.getDeviceId();
            String tag = StringDecoder.decode("");
            String prefix = StringDecoder.decode("");
            DebugLog.debug(tag, prefix + deviceId);
            deviceId = stripPrefix(deviceId);
        }
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        DebugLog.debug(tag, prefix + deviceId);
        return deviceId;
    }

    public void setRatio(double ratio) {
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        DebugLog.info(tag, prefix + ratio);
        String key = StringDecoder.decode("");
        store.putFloat(key, (float) ratio);
        ConfigSync.getInstance().refresh();
    }

    public void setCount(int count) {
        String tag = StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        DebugLog.info(tag, prefix + count);
        String key = StringDecoder.decode("");
        store.putInt(key, count);
    }

}

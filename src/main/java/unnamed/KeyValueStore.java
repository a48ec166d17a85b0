/*
 * Wraps SharedPreferences with typed getters that fall back to the default on a missing or
 * mistyped value, and setters that save asynchronously through apply; commitLong is the one
 * synchronous write.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Key-value store over SharedPreferences. A getter gives its default when the key is absent
 * or holds a value of another type.
 */
public class KeyValueStore {

    private final SharedPreferences prefs;

    public KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Boxes the default and uses its class as the expected type: getInt passes an Integer, so a
     * Long stored under the same key fails isInstance and the default comes back. The default must
     * not be null.
     */
    private Object read(String key, Object defaultValue) {
        Object value = prefs.getAll().get(key);
        return value != null && defaultValue.getClass().isInstance(value) ? value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return (Integer) read(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return (Long) read(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return (Float) read(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return (Boolean) read(key, defaultValue);
    }

    /**
     * Checks instanceof String directly, so a null default works here, unlike the read path.
     */
    public String getString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Writes at once, unlike the put methods. */
    public boolean commitLong(String key, long value) {
        // Returns whether the write reached storage, as reported by commit.
        return prefs.edit().putLong(key, value).commit();
    }
}

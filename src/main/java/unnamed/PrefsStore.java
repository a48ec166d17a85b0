/*
 * Persists a count, a level and a timestamp in a key-value store opened from the context under a
 * decoded name. Each accessor decodes its key at call time and reads or writes a single value.
 * Each read falls back to 0 when the key is absent.
 */
package unnamed;

import android.content.Context;

import com.im.fission.StringDecoder;

public class PrefsStore {

    protected Context context;
    private KeyValueStore prefs;

    public PrefsStore(Context context) {
        this.context = context;
        String prefName = StringDecoder.decode("");
        // The store is opened once here and every accessor shares it.
        prefs = StoreFactory.open(context, prefName);
    }

    protected int getCount() {
        String key = StringDecoder.decode("");
        return prefs.getInt(key, 0);
    }

    protected void saveCount(int count) {
        String key = StringDecoder.decode("");
        prefs.putInt(key, count);
    }

    protected long getTimestamp() {
        String key = StringDecoder.decode("");
        return prefs.getLong(key, 0L);
    }

    protected void setLevel(int input) {
        String key = StringDecoder.decode("");
        prefs.putInt(key, input);
    }

    protected void setTimestamp(long input) {
        String key = StringDecoder.decode("");
        prefs.putLong(key, input);
    }

    protected int getLevel() {
        String key = StringDecoder.decode("");
        return prefs.getInt(key, 0);
    }
}

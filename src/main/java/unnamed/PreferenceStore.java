package unnamed;

import android.content.SharedPreferences;

/** SharedPreferences with one open editor; putInt saves at once, other edits on save(). */
public class PreferenceStore {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        save();
    }

    public void save() {
        editor.apply();
    }
}

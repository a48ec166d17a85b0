package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings file, read by the settings helpers and the session tracker. */
public class Platform {

    private final SharedPreferences preferences;

    public Platform(Context context) {
        this.preferences = context.getSharedPreferences("platform", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}

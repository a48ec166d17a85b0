/* Stand-in for the Pangu SDK's preference store factory. */
package pangu.sdk.prefs.store;

import android.content.Context;

import unnamed.PreferenceStore;

public class PreferenceStores {

    public static PreferenceStore open(Context context, String name) {
        return new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}

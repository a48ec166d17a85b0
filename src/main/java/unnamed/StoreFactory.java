/*
 * Opens a named, app-private SharedPreferences file wrapped as a KeyValueStore.
 */
package unnamed;

import android.content.Context;

public final class StoreFactory {

    public static KeyValueStore open(Context context, String name) {
        return new KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}

package unnamed;

import android.content.Context;

/** The store of the red packet files, which lie in the app's external cache (see CacheFiles). */
public class RewardFileStore {

    public RewardFileStore(Context context) {
    }
}

package unnamed;

import android.content.Context;

import com.im.pro.share.data.RewardData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The red packet files at hand: the entry one (type 5) and the exit one (type 6), once downloaded. */
public class RewardCache {

    static final int ENTRY = 5;
    static final int EXIT = 6;

    private final Context context;
    private final Map<Integer, String> names = new HashMap<>();

    public RewardCache(Context context) {
        this.context = context;
    }

    /** Takes the file names of the current red packet config. */
    public synchronized void refresh() {
        names.clear();
        RewardData data = SessionManager.getInstance().getRewardData();
        if (data != null) {
            names.put(ENTRY, CacheFiles.getFileName(data.getEntryUrl()));
            names.put(EXIT, CacheFiles.getFileName(data.getExitUrl()));
        }
    }

    /** The file of the type when it is in the cache, else null. */
    synchronized File get(int type) {
        String name = names.get(type);
        return name == null ? null : CacheFiles.getCachedFile(context, name);
    }
}

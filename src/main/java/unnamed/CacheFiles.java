package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Names and places of the downloaded red packet files. */
public final class CacheFiles {

    /** The file name of a url: its last path segment. */
    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /** The cached file of the name, or null when it isn't there. */
    public static File getCachedFile(Context context, String name) {
        File dir = context.getExternalCacheDir();
        File file = dir == null || name.isEmpty() ? null : new File(dir, name);
        return file != null && file.isFile() ? file : null;
    }
}

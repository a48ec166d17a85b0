package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Which uris and sizes the uri loader takes. */
public final class UriSupport {

    public static boolean isSupportedSize(int width, int height) {
        return width > 0 && height > 0;
    }

    /** Local uris that the ContentResolver opens: content, file and android.resource. */
    public static boolean isSupportedUri(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }
}

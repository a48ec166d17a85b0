package unnamed;

import android.content.Context;

import java.util.UUID;

public final class LocaleInfo {

    /** The locale of the context's configuration, such as "en_US". */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    /** A new random suffix for a generated id. */
    public static String getIdSuffix(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

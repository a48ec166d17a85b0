/*
 * Reads the app's manifest meta-data as string settings. getReader looks the bundle up through the
 * package manager and wraps it in a ConfigReader. It falls back to an empty bundle when there is
 * no context, no meta-data or no package. hasFlag reads one key through a new reader and accepts
 * true, 1 or yes, with the words matched in any case.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Set;

/** The app's local settings: the meta-data of its manifest. */
public final class ConfigStore {

    public interface ConfigReader {
        Set<String> getKeys();

        String getValue(String key);
    }

    public static ConfigReader getReader() {
        return getReader(ContextHolder.getContext());
    }

    static ConfigReader getReader(Context context) {
        Bundle meta = null;
        try {
            if (context != null) {
                meta = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no settings
        }
        // Never null from here on, so the reader's methods need no checks.
        final Bundle settings = meta == null ? new Bundle() : meta;
        return new ConfigReader() {
            @Override
            public Set<String> getKeys() {
                return settings.keySet();
            }

            @Override
            public String getValue(String key) {
                Object value = settings.get(key);
                // Any meta-data type becomes its string form, so an integer 1 reads as "1" and
                // passes isTrueValue.
                return value == null ? null : String.valueOf(value);
            }
        };
    }

    public static boolean isTrueValue(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value) || "yes".equalsIgnoreCase(value);
    }

    public static boolean isFalseValue(String value) {
        return "false".equalsIgnoreCase(value) || "0".equals(value) || "no".equalsIgnoreCase(value);
    }

    /** Whether the setting is there and true. */
    public static boolean hasFlag(String key) {
        return isTrueValue(getReader().getValue(key));
    }
}

package defpackage;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.LocaleInfo;

/** The common fields of the app's requests: package, version, locale, device model and OS. */
public final class HeaderFactory {

    public static JSONObject create(Context context) {
        JSONObject header = new JSONObject();
        try {
            AppInfo app = AppInfo.from(context);
            header.put("package", app.getBundleId()).put("version", app.getVersionName())
                    .put("locale", LocaleInfo.getLocale(context)).put("model", Build.MODEL)
                    .put("os", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            // plain values
        }
        return header;
    }
}

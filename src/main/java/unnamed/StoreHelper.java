/*
 * Opens store, web and email screens from keys read from a JSON config. Each getter reloads the
 * config and returns "" when a key is absent. The open methods prefer an argument they are given
 * and fall back to the config. All launches go through startActivity, which logs first and ignores
 * a null intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.impl.sdk.SdkStringDecoder;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

public class StoreHelper {

    public static String configKey = SdkStringDecoder.decode("");
    public static String marketKey = SdkStringDecoder.decode("");
    public static String emailKey = SdkStringDecoder.decode("");
    public static String appStoreKey = SdkStringDecoder.decode("");
    public static String privacyUrlKey = SdkStringDecoder.decode("");
    public static String termsUrlKey = SdkStringDecoder.decode("");

    public static JSONObject loadConfig(Context context) {
        return ConfigReader.load(context, configKey);
    }

    public static void sendFeedbackEmail(Context context, String targetEmail) {

        String packageName = context.getPackageName();

        // An empty or null targetEmail falls back to the configured address, and that is "" when
        // the key is absent.
        String value = TextUtils.isEmpty(targetEmail) ? loadConfig(context).optString(emailKey, "") : targetEmail;
        Intent emailIntent = new Intent(SdkStringDecoder.decode(""));

        int versionNumber = AppInfoUtils.getVersionCode(context, packageName);
        String versionName = AppInfoUtils.getVersionName(context, packageName);

        String appName = null;

        try {

            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            if (applicationInfo != null) {
                // If the lookup fails, appName stays null and is later concatenated into the text
                // as "null".
                appName = packageManager.getApplicationLabel(applicationInfo).toString();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Day count from TimeHelper for the current time, added to the body with the version and
        // device details.
        int dayCount = TimeHelper.getDayCount(context, System.currentTimeMillis());

        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        String subject = SdkStringDecoder.decode("");

        String title = SdkStringDecoder.decode("") + appName + SdkStringDecoder.decode("") + versionName + SdkStringDecoder.decode("");

        String content = SdkStringDecoder.decode("") + subject + SdkStringDecoder.decode("") + appName + SdkStringDecoder.decode("") +
                versionName + SdkStringDecoder.decode("") + versionNumber + SdkStringDecoder.decode("") + dayCount +
                SdkStringDecoder.decode("") + deviceModel + SdkStringDecoder.decode("") + osVersion + SdkStringDecoder.decode("");

        emailIntent.setType(SdkStringDecoder.decode(""));
        emailIntent.putExtra(SdkStringDecoder.decode(""), new String[]{ value });
        emailIntent.putExtra(SdkStringDecoder.decode(""), title);
        emailIntent.putExtra(SdkStringDecoder.decode(""), content);

        try {
            // The new-task flag is needed because the context may not be an Activity; any launch
            // failure is only printed.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(context, emailIntent);

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static String getTermsUrl(Context context) {
        return loadConfig(context).optString(termsUrlKey, "");
    }

    public static void openPlayStoreListing(Context context) {

        Intent playStoreIntent = new Intent(SdkStringDecoder.decode(""));
        playStoreIntent.setData(Uri.parse(SdkStringDecoder.decode("") + context.getPackageName()));

        // Tries the first URI form and falls back to the second only when nothing resolves it; if
        // neither resolves, no activity starts.
        if (playStoreIntent.resolveActivity(context.getPackageManager()) != null) {

            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(context, playStoreIntent);
            return;
        }

        playStoreIntent.setData(Uri.parse(SdkStringDecoder.decode("") + context.getPackageName()));

        if (playStoreIntent.resolveActivity(context.getPackageManager()) != null) {

            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(context, playStoreIntent);
        }
    }

    public static String getEmail(Context context) {
        return loadConfig(context).optString(emailKey, "");
    }

    public static void openAppStore(Context context, String value) {
        String url = TextUtils.isEmpty(value) ? loadConfig(context).optString(appStoreKey, "") : value;
        openUrl(context, url);
    }

    public static void openMarket(Context context, String value) {
        String url = TextUtils.isEmpty(value) ? loadConfig(context).optString(marketKey, "") : value;
        openUrl(context, url);
    }

    public static void openUrl(Context context, String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent();

        intent.setAction(SdkStringDecoder.decode(""));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the email path, there is no resolve check or catch here, so a URI that no app
        // handles throws ActivityNotFoundException.
        startActivity(context, intent);
    }

    public static String getPrivacyUrl(Context context) {
        return loadConfig(context).optString(privacyUrlKey, "");
    }

    public static void startActivity(Context context, Intent intent) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}

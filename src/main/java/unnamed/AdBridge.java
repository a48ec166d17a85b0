/*
 * Gives the Unity game layer one object through which it drives ads, A/B switches, NTP time,
 * sharing features, analytics events and device or app queries, routing each string key to the
 * manager that serves it. Each ad call takes the step's AdLoader from AdPool, attaches the current
 * Unity activity and, for on-screen ads, a container from the overlay that initOpenAd inflates
 * once. Listeners are wrapped and cached per (listener, step id) pair, so registering the same
 * pair again reuses one wrapper. Many public methods queue their work with TaskRunner instead of
 * running it inline. The banner path keeps its loader in bannerAd so onResume and SetBannerVisible
 * can render it again, and getContext keeps the application context from its first call, so a
 * Unity activity must exist by then.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.SdkStringDecoder;
import com.applovin.impl.sdk.R;
import com.bridge.share.ShareMgr;
import com.bridge.share.interf.IShareCallback;
import com.zenrador.api.FissionSDKAPI;
import com.im.pro.ab.AbManager;
import com.im.pro.ab.AbSwitch;
import com.posdk.android.PoSdk;
import com.unity3d.player.UnityPlayer;

import defpackage.HeaderFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBridge {
    public static final String TAG = SdkStringDecoder.decode("");
    /**
     * Created eagerly and, with the constructor private, the only instance; it holds views and a
     * context, which is why the static-leak lint is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdBridge sInstance = new AdBridge();

    /**
     * Application context, filled lazily by getContext and then reused even if the Unity activity
     * changes.
     */
    private Context context;
    /**
     * Overlay views set by initOpenAd; each stays null until then, or for good if its lookup
     * failed.
     */
    private ViewGroup adLayout;
    private ViewGroup openAdContainer;
    private ViewGroup bannerContainer;
    private ViewGroup bannerParent;
    /**
     * Loader whose banner load loadBannerAd last started without throwing; refreshBanner and
     * updateBannerVisibility render it again.
     */
    private AdLoader bannerAd;

    /**
     * Set in initOpenAd's finally block, so it becomes true even after a failed inflation, and the
     * overlay is never built a second time.
     */
    private boolean initialized;
    /**
     * Keyed by Arrays.asList(listener, stepId); list equality compares element by element, so the
     * same listener with the same step id finds the same wrapper. Entries are only ever added.
     */
    private HashMap<List<Object>, AdListenerWrapper> listenerMap = new HashMap<List<Object>, AdListenerWrapper>();

    /**
     * Guards the banner entry points: true only when Unity reports a current activity that is not
     * finishing.
     */
    private boolean isActivityAlive() {
        Activity activity = getCurrentActivity();
        return activity != null && !activity.isFinishing();
    }

    /**
     * Runs from onResume through TaskRunner. It does nothing unless the overlay exists, its banner
     * parent is visible and the kept loader reports ready; then it attaches the current activity
     * again before attachView and loadDefault.
     */
    private void refreshBanner() {
        if (bannerParent == null || bannerContainer == null || bannerParent.getVisibility() != View.VISIBLE) {
            return;
        }
        if (bannerAd == null || !bannerAd.isReady()) {
            return;
        }
        bannerAd.attachActivity(getCurrentActivity());
        bannerAd.attachView(bannerContainer, R.layout.ads_business_banner_layout);
        bannerAd.loadDefault();
    }

    // Inflates the ad overlay once and adds it on top of the Unity activity content.
    private synchronized void initOpenAd() {
        // Later calls return here at once, including after a first attempt that threw.
        if (initialized) {
            return;
        }
        DebugLog.d(TAG, SdkStringDecoder.decode(""));
        try {
            // The cast throws if the layout root is not a FrameLayout; the catch below absorbs
            // that. Inflating with a null root and adding with MATCH_PARENT params makes the
            // overlay cover the whole content area on top of the game view.
            adLayout = (FrameLayout) LayoutInflater.from(getCurrentActivity()).inflate(R.layout.main_ad_layout, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            openAdContainer = adLayout.findViewById(R.id.ad_open_container);
            bannerParent = adLayout.findViewById(R.id.ad_banner_parent);
            // Looked up inside bannerParent; if that is null this line throws, the catch swallows
            // it and addContentView is skipped, leaving adLayout set but not shown.
            bannerContainer = bannerParent.findViewById(R.id.ad_container);
            UnityPlayer.currentActivity.addContentView(adLayout, params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, logging each view that was not found before
            // marking the overlay as done.
            if (adLayout != null) {
                if (openAdContainer == null) {
                    DebugLog.w(TAG, SdkStringDecoder.decode(""));
                }
                if (bannerParent == null) {
                    DebugLog.w(TAG, SdkStringDecoder.decode(""));
                }
                if (bannerContainer == null) {
                    DebugLog.w(TAG, SdkStringDecoder.decode(""));
                }
            } else {
                DebugLog.w(TAG, SdkStringDecoder.decode(""));
            }
            initialized = true;
        }
    }

    /**
     * Same sequence as ShowAd, except that it first makes sure the overlay exists and renders into
     * openAdContainer, passing 0 as the layout id. It returns false when the container is missing
     * or any step throws, otherwise whatever tryLoad reports.
     */
    public boolean ShowOpenAd(int stepId, String adConfig, AdListener callback) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + stepId);
        try {
            initOpenAd();
            if (openAdContainer == null) {
                DebugLog.d(TAG, SdkStringDecoder.decode(""));
                return false;
            }
            AdLoader loader = AdPool.getInstance().getLoader(stepId);
            loader.attachActivity(getCurrentActivity());
            loader.attachView(openAdContainer, 0);
            // wrapListener hands back the cached wrapper, so repeated calls with the same callback
            // and step add the same wrapper object.
            loader.addListener(wrapListener(callback, stepId));
            Map<String, String> configMap = JsonUtil.parseMap(adConfig);
            return loader.tryLoad(configMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any Throwable from the status lookup or key resolution leaves the result as the empty
     * string, which is logged and returned.
     */
    private String getAdvertisingId() {
        String result = "";
        try {
            SdkStatus adv = SdkManager.getInstance().getStatus();
            if (!adv.isCustom()) {
                result = adv.getCustomKey();
            } else {
                result = SdkManager.resolveKey(getContext());
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + result);
        return result;
    }

    /**
     * Flattens every key of the config store into one JSON object: a value that
     * ConfigStore.isTrueValue accepts becomes JSON true, one that isFalseValue accepts becomes
     * false, and anything else stays a string. A null key set yields "{}". The catch sits outside
     * the loop, so a failing put stops the remaining keys but keeps the ones already added.
     */
    private String getConfigJson() {
        JSONObject root = new JSONObject();
        try {
            ConfigStore.ConfigReader reader = ConfigStore.getReader();
            Set<String> configKeys = reader.getKeys();
            if (configKeys != null) {
                for (String key : configKeys) {
                    String val = reader.getValue(key);
                    if (ConfigStore.isTrueValue(val)) {
                        root.put(key, true);
                    } else if (ConfigStore.isFalseValue(val)) {
                        root.put(key, false);
                    } else {
                        root.put(key, val);
                    }
                }
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        return root.toString();
    }

    /**
     * May return null when Unity has no current activity; callers such as getContext then throw.
     */
    private Activity getCurrentActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * Queued by LoadAd. It calls display() on the step's loader rather than load, and swallows any
     * exception.
     */
    private void preloadAd(int stepId) {
        Log.d(TAG, SdkStringDecoder.decode("") + stepId);
        try {
            AdLoader loader = AdPool.getInstance().getLoader(stepId);
            loader.attachActivity(getCurrentActivity());
            loader.display();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 24 and up it takes the first locale of the resource configuration; earlier versions
     * fall back to the JVM default locale. A locale with no region yields "", as does any
     * exception.
     */
    private String getCountryCode() {
        String country = "";
        try {
            Resources resources = getContext().getResources();
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = resources.getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            country = locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + country);
        return country;
    }

    private AdBridge() {
    }

    /**
     * Queued, and ends in the loader's setParams via setAdExtras, whereas AdPageShow runs at once
     * on the calling thread and calls setExtras.
     */
    public void AdPageClick(int stepId, String listenKey) {
        TaskRunner.post(() -> setAdExtras(stepId, listenKey));
    }

    /**
     * Not wrapped in a try, so an exception from the pool or the JSON parse reaches the caller.
     */
    public void AdPageShow(int stepId, String listenKey) {
        DebugLog.i(TAG, SdkStringDecoder.decode("") + stepId);
        AdLoader loader = AdPool.getInstance().getLoader(stepId);
        Map<String, String> extras = JsonUtil.parseMap(listenKey);
        loader.setExtras(extras);
    }

    /**
     * The adapter carries the key name so the callback can be tied back to the switch it was
     * registered for.
     */
    public void AddAbListener(String keyName, AbListener arg_listener) {
        AbListenerAdapter listener = AbListenerAdapter.wrap(arg_listener, keyName);
        AbManager.getInstance().addListener(keyName, listener, true);
    }

    /**
     * Only registers a wrapper; it neither attaches an activity nor loads. A null listener throws
     * from hashCode in the log line, which sits outside the try.
     */
    public void AddAdListener(int step_id, AdListener arg_listener) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id + SdkStringDecoder.decode("") + arg_listener.hashCode());
        try {
            AdLoader loader = AdPool.getInstance().getLoader(step_id);
            AdListenerWrapper listener = wrapListener(arg_listener, step_id);
            loader.addListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal in RemoveNtpListener relies on NtpListenerAdapter.find returning the adapter created
     * here.
     */
    public void AddNtpListener(NtpListener listener) {
        NtpListenerAdapter ntpListener = NtpListenerAdapter.wrap(listener);
        AbManager.getInstance().getNtpManager().addListener(ntpListener);
    }

    /**
     * No try here, so a failure in getLoader reaches the caller instead of reading as false.
     */
    public boolean HadCache(int step_id) {
        boolean loaded = AdPool.getInstance().getLoader(step_id).isReady();
        DebugLog.i(TAG, SdkStringDecoder.decode("") + step_id + " " + loaded);
        return loaded;
    }

    /**
     * Maps each recognised key, compared case-insensitively, to one boolean probe. Empty or
     * unknown keys give false, and a Throwable from the PoSdk probe also leaves false.
     */
    public synchronized boolean Is(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return false;
        }
        boolean bool = false;
        if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            bool = NetworkInfo.isConnected(getContext());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            bool = LifecycleHelper.getInstance().isForeground();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            bool = AppInfoUtils.isAppInstalled(getContext());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            bool = AbManager.getInstance().getNtpManager().isSynced();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                bool = PoSdk.isActive();
            } catch (Throwable ignore) {
            }
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + keyName + SdkStringDecoder.decode("") + bool);
        return bool;
    }

    /**
     * A null message becomes "" for most handlers, but rawMsg keeps the original value, possibly
     * null, for the one branch of handleJump that receives arg_msg. The work itself is queued.
     */
    public void Jump(String keyName, String message) {
        if (TextUtils.isEmpty(keyName)) {
            return;
        }
        final String rawMsg = message;
        if (message == null) {
            message = "";
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + keyName + SdkStringDecoder.decode("") + message);
        final String key = keyName;
        final String msg = message;
        TaskRunner.post(() -> handleJump(key, msg, rawMsg));
    }

    /**
     * If showing fails it queues LoadAd for the same step, so a later call can find a prepared ad.
     * It still returns the failed show result.
     */
    public boolean Load2ShowAd(int stepId, String adConfig, AdListener callback) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + stepId);
        boolean result = ShowAd(stepId, adConfig, callback);
        if (!result) {
            LoadAd(stepId);
        }
        return result;
    }

    /**
     * The activity is checked only when the call arrives; the banner load then waits 2000 ms on
     * TaskRunner before loadBannerAd runs.
     */
    public void Load2ShowBanner(int stepId, String adConfig) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + stepId);
        if (!isActivityAlive()) {
            return;
        }
        TaskRunner.postDelayed(() -> loadBannerAd(stepId, adConfig), 2000L);
    }

    /**
     * Returns nothing: the work is queued and ends in load rather than tryLoad, so callers learn
     * the outcome only through the listener.
     */
    public void Load2ShowRewardAd(int step_id, String adConfig, AdListener callback) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id);
        TaskRunner.post(() -> showRewardAdInternal(step_id, callback, adConfig));
    }

    public void LoadAd(int stepId) {
        TaskRunner.post(() -> preloadAd(stepId));
    }

    /**
     * Queues preloadRewardAd, which follows the same steps as preloadAd without the log line.
     */
    public void LoadRewardAd(int step_id) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id);
        TaskRunner.post(() -> preloadRewardAd(step_id));
    }

    /**
     * Empty messages are dropped here; unknown ones reach runSpecialCommand and do nothing there.
     */
    public void On(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        TaskRunner.post(() -> runSpecialCommand(message));
    }

    /**
     * The key is resolved to a config id and the request is sent later, on TaskRunner.
     */
    public void PostAbRequest(String keyName) {
        TaskRunner.post(() -> applyKey(keyName));
    }

    public void RemoveAbListener(String keyName, AbListener listener) {
    }

    public void RemoveNtpListener(NtpListener listener) {
        AbManager.getInstance().getNtpManager().removeListener(NtpListenerAdapter.find(listener));
    }

    /**
     * The try covers only the posting; an exception inside updateBannerVisibility is not caught
     * here.
     */
    public void SetBannerVisible(boolean visible) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + visible);
        try {
            TaskRunner.post(() -> updateBannerVisibility(visible));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value becomes "" before matching. Each recognised key, compared case-insensitively,
     * feeds one setter, and failures in the JSON or SDK branches are swallowed. Unknown keys are
     * ignored.
     */
    public void SetKeyVal(String key, String val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (val == null) {
            val = "";
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + key + SdkStringDecoder.decode("") + val);
        // True only when the value equals, ignoring case, one of two decoded constants; any other
        // text, including "", gives false.
        boolean boolVal = val.equalsIgnoreCase(SdkStringDecoder.decode("")) || val.equalsIgnoreCase(SdkStringDecoder.decode(""));

        if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            AbSwitch.setPrimaryFlag(boolVal);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            AbSwitch.setSecondaryFlag(boolVal);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            initSdk(val);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                ShareMgr.sInstance.SetShareAppSwitch(boolVal);
            } catch (Throwable ignore) {
            }
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                JSONObject json = new JSONObject(val);
                String currencyType = json.optString(SdkStringDecoder.decode(""), "");
                double currencyReward = json.optDouble(SdkStringDecoder.decode(""), 0);
                int exchangeRatio = json.optInt(SdkStringDecoder.decode(""), 0);
                // A missing or non-numeric reward field defaults to 0, which also stops here, so
                // nothing is set without both a type and a non-zero reward.
                if (TextUtils.isEmpty(currencyType) || currencyReward == 0) {
                    return;
                }
                // A failure in CurrencyManager is absorbed separately, so FissionSDKAPI still
                // receives the same values.
                try {
                    CurrencyManager.getInstance().setCurrency(currencyType, (float) currencyReward, exchangeRatio);
                } catch (Throwable ignore) {
                }
                FissionSDKAPI.getInstance().setAppCurrency(currencyType, (float) currencyReward, exchangeRatio);
            } catch (Throwable ignore) {
            }
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                JSONObject json = new JSONObject(val);
                // Missing fields default to 0 before they reach ShareMgr.
                int gameId = json.optInt(SdkStringDecoder.decode(""), 0);
                double inviterThreshold = json.optDouble(SdkStringDecoder.decode(""), 0);
                double inviteeThreshold = json.optDouble(SdkStringDecoder.decode(""), 0);
                ShareMgr.sInstance.setMainGameAndBaseWithdrawThreshold(gameId, inviterThreshold, inviteeThreshold);
            } catch (Throwable ignore) {
            }
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                JSONObject jsonObject = new JSONObject(val);
                // optJSONArray gives null when the field is missing, and length() then throws; the
                // catch absorbs it and no ids are set. For example, [3, 7] under the field yields
                // idList {3, 7}.
                JSONArray jsonArray = jsonObject.optJSONArray(SdkStringDecoder.decode(""));
                int len = jsonArray.length();
                int[] idList = new int[len];
                for (int i = 0; i < len; i++) {
                    idList[i] = jsonArray.getInt(i);
                }
                FissionSDKAPI.getInstance().setFissionGameWithIDs(idList);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Only one decoded key is recognised, and an object that is not an IShareCallback is ignored
     * without a log.
     */
    public void SetObject(String keyName, Object obj) {
        if (TextUtils.isEmpty(keyName)) {
            return;
        }
        if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            if (obj == null) {
                return;
            }
            try {
                if (obj instanceof IShareCallback) {
                    ShareMgr.sInstance.AddFissionAppListener((IShareCallback) obj);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Attaches the activity and the cached wrapper, then returns tryLoad's verdict for the parsed
     * config. Unlike ShowOpenAd it attaches no view, and it returns false on any exception.
     */
    public boolean ShowAd(int step_id, String arg_config, AdListener arg_listener) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id);
        try {
            AdLoader loader = AdPool.getInstance().getLoader(step_id);
            loader.attachActivity(getCurrentActivity());
            AdListenerWrapper listener = wrapListener(arg_listener, step_id);
            loader.addListener(listener);
            Map<String, String> configMap = JsonUtil.parseMap(arg_config);
            return loader.tryLoad(configMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows exactly the same steps as ShowAd against the step's loader.
     */
    public boolean ShowRewardAd(int step_id, String arg_config, AdListener arg_listener) {
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id);
        try {
            AdLoader loader = AdPool.getInstance().getLoader(step_id);
            loader.attachActivity(getCurrentActivity());
            AdListenerWrapper listener = wrapListener(arg_listener, step_id);
            loader.addListener(listener);
            Map<String, String> configMap = JsonUtil.parseMap(arg_config);
            return loader.tryLoad(configMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only track types 512 and 513 pass. Each pair parsed from the JSON data is copied into the
     * entry before send; nothing is caught, so failures reach the caller.
     */
    public void Track(int track_type, String eventName, String eventData) {
        if (track_type != 512 && track_type != 513) {
            return;
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + eventName + SdkStringDecoder.decode("") + eventData);
        AnalyticsEvent entry = AnalyticsTracker.getInstance().buildEntry(track_type, eventName);
        Map<String, String> dataMap = JsonUtil.parseMap(eventData);
        if (!dataMap.isEmpty()) {
            for (Map.Entry<String, String> stringStringEntry : dataMap.entrySet()) {
                entry.put(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        entry.send();
    }

    /**
     * The first call throws if Unity has no current activity; afterwards the cached application
     * context is returned.
     */
    public Context getContext() {
        if (context != null) {
            return context;
        }
        context = getCurrentActivity().getApplicationContext();
        return context;
    }

    /**
     * Empty or unknown keys give 0.
     */
    public int getInt(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return 0;
        }
        int result = 0;
        if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = DeviceUtils.getCutoutHeight(getCurrentActivity());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = CurrencyStore.from(getContext()).getCoins();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = CurrencyStore.from(getContext()).getDiamonds();
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + keyName + SdkStringDecoder.decode("") + result);
        return result;
    }

    /**
     * When the config flag is set it returns the local clock in milliseconds, otherwise the NTP
     * manager's time; any other key gives 0.
     */
    public long getLong(String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return 0;
        }
        long result = 0;
        if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            if (ConfigStore.hasFlag(SdkStringDecoder.decode(""))) {
                DebugLog.i(TAG, SdkStringDecoder.decode(""));
                result = System.currentTimeMillis();
            } else {
                DebugLog.i(TAG, SdkStringDecoder.decode(""));
                result = AbManager.getInstance().getNtpManager().getTime();
            }
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + keyName + SdkStringDecoder.decode("") + result);
        return result;
    }

    /**
     * Unknown or empty keys give "". The branch that reads a config object needs arg, returns ""
     * when arg is empty or no object is found, and returns directly, skipping the closing log
     * line.
     */
    public String getString(String keyName, @Nullable String arg) {
        if (TextUtils.isEmpty(keyName)) {
            return "";
        }
        String result = "";
        if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = getConfigJson();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = StoreHelper.getPrivacyUrl(getContext());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = AppInfo.from(getContext()).getVersionName();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = AppInfo.from(getContext()).getBundleId();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = getAdvertisingId();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = getCountryCode();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = AbManager.getInstance().getConfigString();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = getAppName();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = StoreHelper.getEmail(getContext());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            if (TextUtils.isEmpty(arg)) {
                return "";
            }
            DebugLog.i(TAG, SdkStringDecoder.decode("") + arg);
            JSONObject json = AbManager.getInstance().getConfigObject(arg);
            return json == null ? result : json.toString();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = StoreHelper.getTermsUrl(getContext());
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = HeaderFactory.create(getContext()).toString();
        } else if (keyName.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            result = LocaleInfo.getLocale(getContext());
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + keyName + SdkStringDecoder.decode("") + result);
        return result;
    }

    /**
     * Forwards the activity lifecycle to ShareMgr; a Throwable from it is ignored.
     */
    public void onCreate() {
        try {
            ShareMgr.sInstance.OnActivityCreate(getCurrentActivity());
        } catch (Throwable ignore) {
        }
    }

    public void onDestroy() {
        try {
            ShareMgr.sInstance.OnActivityDestroy();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Checks the activity before queueing, so a finishing activity never triggers a banner
     * refresh.
     */
    public void onResume() {
        if (!isActivityAlive()) {
            return;
        }
        try {
            TaskRunner.post(() -> refreshBanner());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON object of the bridge and callback class names under decoded keys. Each put
     * sits in its own try, so one failure does not drop the others; the last one catches Throwable
     * rather than only JSONException.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SdkStringDecoder.decode(""), AdBridge.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(SdkStringDecoder.decode(""), AdListener.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(SdkStringDecoder.decode(""), AbListener.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(SdkStringDecoder.decode(""), NtpListener.class.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put(SdkStringDecoder.decode(""), IShareCallback.class.getName());
        } catch (Throwable ignore) {
        }
        return jsonObject.toString();
    }

    /**
     * Converts the key to a config id through AbManager and sends the request for that id.
     */
    private static void applyKey(String keyName) {
        int index = AbManager.getInstance().getConfigId(keyName);
        AbManager.getInstance().sendRequest(index);
    }

    private void preloadRewardAd(int stepId) {
        try {
            AdLoader loader = AdPool.getInstance().getLoader(stepId);
            loader.attachActivity(getCurrentActivity());
            loader.display();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses load rather than tryLoad, and its outcome is discarded; failures reach the caller only
     * through the listener, if at all.
     */
    private void showRewardAdInternal(int stepId, AdListener listener, String configJson) {
        try {
            AdLoader loader = AdPool.getInstance().getLoader(stepId);
            loader.attachActivity(getCurrentActivity());
            loader.addListener(wrapListener(listener, stepId));
            Map<String, String> config = JsonUtil.parseMap(configJson);
            loader.load(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the overlay that initOpenAd builds. bannerAd is assigned only after load returns
     * without throwing, so a failed load keeps the previous banner loader.
     */
    private void loadBannerAd(int stepId, String configJson) {
        try {
            initOpenAd();
            if (bannerParent == null || bannerContainer == null) {
                DebugLog.d(TAG, SdkStringDecoder.decode(""));
                return;
            }
            AdLoader loader = AdPool.getInstance().getLoader(stepId);
            loader.attachActivity(getCurrentActivity());
            loader.attachView(bannerContainer, R.layout.ads_business_banner_layout);
            Map<String, String> config = JsonUtil.parseMap(configJson);
            loader.load(config);
            bannerAd = loader;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because listenerMap is a plain HashMap. For example, wrapping listener L for
     * step 3 twice returns one wrapper, while L for step 4 gets a new one; the boxed Integer
     * compares by value.
     */
    private synchronized AdListenerWrapper wrapListener(AdListener arg_listener, int step_id) {
        List<Object> key = Arrays.asList(arg_listener, step_id);
        AdListenerWrapper listener = listenerMap.get(key);
        if (listener == null) {
            listener = AdListenerWrapper.wrap(arg_listener, step_id);
            listenerMap.put(key, listener);
        }
        DebugLog.d(TAG, SdkStringDecoder.decode("") + step_id + SdkStringDecoder.decode("") + listener.hashCode());
        return listener;
    }

    /**
     * Sets the parent to VISIBLE or GONE. On show it renders the kept loader again only if it is
     * ready and isEnabled is false, a check refreshBanner does not make.
     */
    private void updateBannerVisibility(boolean visible) {
        if (bannerParent == null) {
            return;
        }
        bannerParent.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (bannerParent == null || bannerContainer == null || bannerParent.getVisibility() != View.VISIBLE) {
            return;
        }
        if (bannerAd == null || !bannerAd.isReady() || bannerAd.isEnabled()) {
            return;
        }
        bannerAd.attachActivity(getCurrentActivity());
        bannerAd.attachView(bannerContainer, R.layout.ads_business_banner_layout);
        bannerAd.loadDefault();
    }

    /**
     * Queued by AdPageClick; the parsed JSON goes to setParams, not setExtras.
     */
    private static void setAdExtras(int stepId, String listenKey) {
        DebugLog.i(TAG, SdkStringDecoder.decode("") + stepId);
        AdLoader loader = AdPool.getInstance().getLoader(stepId);
        Map<String, String> config = JsonUtil.parseMap(listenKey);
        loader.setParams(config);
    }

    /**
     * Most branches pass the null-safe msg; one passes arg_msg as received. In the share branch a
     * non-numeric message makes Integer.valueOf throw, and the catch ignores it.
     */
    private void handleJump(String key, String msg, String arg_msg) {
        if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            StoreHelper.openMarket(getContext(), msg);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            StoreHelper.openAppStore(getContext(), msg);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            StoreHelper.sendFeedbackEmail(getContext(), msg);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            StoreHelper.openPlayStoreListing(getContext());
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            StoreHelper.openUrl(getContext(), arg_msg);
        } else if (key.equalsIgnoreCase(SdkStringDecoder.decode(""))) {
            try {
                int index = Integer.valueOf(msg);
                ShareMgr.sInstance.EnterShare(index);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * The decoded constant is the receiver of equalsIgnoreCase, so a message that matches no
     * constant does nothing; failures from PoSdk and ShareMgr are ignored.
     */
    private void runSpecialCommand(String message) {
        if (SdkStringDecoder.decode("").equalsIgnoreCase(message)) {
            DebugLog.i(TAG, SdkStringDecoder.decode(""));
            Activity activity = getCurrentActivity();
            LifecycleHelper.getInstance().handleActivity(activity);
        } else if (SdkStringDecoder.decode("").equalsIgnoreCase(message)) {
            DebugLog.i(TAG, SdkStringDecoder.decode(""));
            try {
                PoSdk.trigger();
            } catch (Throwable ignore) {
            }
        } else if (SdkStringDecoder.decode("").equalsIgnoreCase(message)) {
            try {
                ShareMgr.sInstance.OnGameInit();
            } catch (Throwable ignore) {
            }
        } else if (SdkStringDecoder.decode("").equalsIgnoreCase(message)) {
            try {
                ShareMgr.sInstance.CheckShare();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * labelRes is 0 when the label is not a resource, and getString(0) then throws; the catch
     * returns "".
     */
    private String getAppName() {
        String result = "";
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            int labelId = packageInfo.applicationInfo.labelRes;
            result = getContext().getResources().getString(labelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty id skips initialisation but is still logged; an init failure is printed, not
     * thrown.
     */
    private void initSdk(String appId) {
        if (!StringUtil.isEmpty(appId)) {
            try {
                SdkManager.getInstance().init(getContext(), appId);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        DebugLog.i(TAG, SdkStringDecoder.decode("") + appId);
    }
}

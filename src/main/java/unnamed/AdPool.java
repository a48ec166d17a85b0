/*
 * Singleton registry of per-step loaders plus a one-time SDK start. Loaders are created lazily
 * from whatever the ad cache holds at that moment. initSdk keeps the application context,
 * registers a config listener with AbManager and requests the ad config. When that loads,
 * readAdConfig parses each step id's object into the ad cache.
 */
package unnamed;

import android.content.Context;

import com.im.pro.ab.AbManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The ad steps of the app: one loader per step id. Starting the SDK fetches the remote ad config
 * (config key "ad_config": an object of step ids) into the ad cache, once.
 */
public class AdPool {

    static final String CONFIG_KEY = "ad_config";
    private static final AdPool INSTANCE = new AdPool();

    private final Map<Integer, AdLoader> loaders = new HashMap<>();
    private Context context;
    private boolean configRead;

    public static AdPool getInstance() {
        return INSTANCE;
    }

    public synchronized AdLoader getLoader(int step) {
        AdLoader loader = loaders.get(step);
        if (loader == null) {
            // A loader built before the config arrives gets a null response, so all three type
            // flags are false, and it is kept, not rebuilt.
            loader = new AdLoader(AdParams.forStep(step, AdCache.getInstance().get(step)));
            loader.getConfig().setContext(context);
            loaders.put(step, loader);
        }
        return loader;
    }

    public synchronized void initSdk(Context context) {
        Context app = context.getApplicationContext();
        // The same application context means the SDK is already started; a new one resets
        // configRead so that the next config load is read again.
        if (app == this.context) {
            return;
        }
        this.context = app;
        configRead = false;
        ContextHolder.init(app);
        AbManager ab = AbManager.getInstance();
        int id = ab.getConfigId(CONFIG_KEY);
        ab.addConfigListener(id, (configId, force) -> readAdConfig(), false);
        ab.sendRequest(id);
    }

    private synchronized void readAdConfig() {
        JSONObject steps = AbManager.getInstance().getConfigObject(CONFIG_KEY);
        // Only the first non-null config after a start is read; later loads, forced ones included,
        // are ignored.
        if (configRead || steps == null) {
            return;
        }
        configRead = true;
        for (Iterator<String> it = steps.keys(); it.hasNext(); ) {
            String step = it.next();
            try {
                // A key such as "abc" throws, and is logged and skipped; a step whose object is
                // missing or empty stores null.
                AdCache.getInstance().put(Integer.parseInt(step), AdResponse.parseResponse(steps.optJSONObject(step)));
            } catch (NumberFormatException e) {
                DebugLog.w("AdPool", "not a step id: " + step);
            }
        }
    }
}

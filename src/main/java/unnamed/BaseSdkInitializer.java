/*
 * Checks that the PanguAds SDK can be reached and initializes it once per process before any load
 * task runs. A static flag records the initialization, so later tasks go straight to the parent's
 * runSafely.
 */
package unnamed;

import android.text.TextUtils;

import com.im.pro.ab.JsonHelper;
import com.melbelio.im.ad.AdStringDecoder;
import com.pangu.android.PanguAds;

public abstract class BaseSdkInitializer extends AdLoadTask {

    private static boolean initialized = false;

    @Override
    protected boolean canLoad() {

        try {
            // A missing SDK class throws a Throwable that is not an Exception, which is why
            // Throwable is caught here.
            PanguAds.getSdkVersion();
        } catch (Throwable e) {

            logState(AdStringDecoder.decode("") + e.getMessage());
            return false;
        }

        return true;
    }

    @Override
    protected void prepareAd() {
        // pass
    }

    @Override
    protected void runSafely(Runnable task) {

        if (initialized) {

            super.runSafely(task);
            return;
        }

        String appKey = this.adContext.getAppKey();
        // An empty app key reports an error and leaves the flag unset, so the next call tries
        // again.
        if (TextUtils.isEmpty(appKey)) {

            onError(AdStringDecoder.decode(""));
            return;
        }

        ProviderConfig config = JsonHelper.getInstance().fromJson(this.adContext.getExtraConfig(), ProviderConfig.class);
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setOptions(config.getOptions());

        AdConfig adConfig = builder.build();
        PanguAds.initialize(getContext(), appKey, adConfig);
        PanguAds.setDebug(DebugLog.isDebug());

        initialized = true;
        // The first task runs directly and not through super.runSafely.
        task.run();
    }
}

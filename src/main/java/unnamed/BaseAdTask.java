package unnamed;

import android.app.Activity;

/** Base of the Unity Ads task: it loads in the step's activity. */
public abstract class BaseAdTask extends AdLoadTask {

    protected abstract void loadUnityAd(Activity activity);

    @Override
    protected boolean canLoad() {
        return true;
    }

    @Override
    protected void prepareAd() {
    }

    @Override
    protected void doLoad() {
        Activity activity = getActivity();
        if (activity == null) {
            onError("no activity");
        } else {
            loadUnityAd(activity);
        }
    }
}

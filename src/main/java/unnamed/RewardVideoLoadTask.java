/*
 * Shows a TopOn rewarded video through its wrapper, which always reports success.
 */
package unnamed;

import android.app.Activity;

public class RewardVideoLoadTask extends LoadTask<RewardVideoWrapper> {

    public RewardVideoLoadTask(RewardVideoWrapper wrapper) {
        super(wrapper);
    }

    @Override
    protected boolean showAd(Activity activity) {
        return getObject().show(activity);
    }
}

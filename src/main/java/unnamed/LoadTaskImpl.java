/*
 * A LoadTask whose show delegates to its LoadCallback, returning that call's result.
 */
package unnamed;

import android.app.Activity;

public class LoadTaskImpl extends LoadTask<LoadCallback> {

    public LoadTaskImpl(LoadCallback callback) {
        super(callback);
    }

    @Override
    protected boolean showAd(Activity activity) {
        return getObject().show();
    }
}

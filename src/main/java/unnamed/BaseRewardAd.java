package unnamed;

import android.app.Activity;

/** Base of the TopOn rewarded task: the network's events under the names it reports them by. */
public abstract class BaseRewardAd extends AdLoadTask {

    protected abstract void loadAd();

    @Override
    protected boolean canLoad() {
        return true;
    }

    @Override
    protected void prepareAd() {
    }

    @Override
    protected void doLoad() {
        loadAd();
    }

    Activity getCurrentActivity() { return getActivity(); }

    void onLoaded(LoadTask<?> task) { loadAd(task); }

    void onLoadFailed(String message) { onError(message); }

    void onPlayStart() { onPlayStarted(); }

    void onPlayFailed(String message) { handleError(message); }

    void onClick() { onClicked(); }
}

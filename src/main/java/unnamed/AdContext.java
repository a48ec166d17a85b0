package unnamed;

import android.app.Activity;
import android.content.Context;

/** What a network task loads with: its step's state and its network entry. */
public class AdContext {

    private final AdPresenter presenter;
    private final AdItem item;

    AdContext(AdPresenter presenter, AdItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    public int getIdentifier() {
        return presenter.slotId;
    }

    public String getNetwork() {
        return item.getSourceName();
    }

    public String getVersion() {
        return "1";
    }

    public String getAppKey() {
        return item.getAppKey();
    }

    public String getExtraConfig() {
        return item.getExtraConfig();
    }

    /** The step's own load timeout, 0 when the network's default applies. */
    public long getTimeoutOverride() {
        return presenter.state.timeoutMillis;
    }

    public AdSettings getSettings() {
        return null;
    }

    public Activity getActivity() {
        return presenter.state.hostActivity;
    }

    public Context getContext() {
        return presenter.state.context != null ? presenter.state.context : ContextHolder.getContext();
    }
}

/*
 * While started, forwards every change in the fission_state preferences to the share manager;
 * start registers only once however often it is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** While started, tells the share feature when the user's share state changes. */
public class RewardWatcher {

    private final SharedPreferences prefs;
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly, so a
     * listener with no other reference could be collected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener =
            (prefs, key) -> FissionManager.getInstance().onRewardsChanged();
    private boolean started;

    public RewardWatcher(Context context) {
        this.prefs = context.getSharedPreferences(RewardState.PREFS, Context.MODE_PRIVATE);
    }

    public void start() {
        if (!started) {
            started = true;
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    public void stop() {
        started = false;
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

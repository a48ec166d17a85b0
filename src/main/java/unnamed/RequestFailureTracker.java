/*
 * Keeps per-request failure counts, a daily failure count and a ban time in a named preference
 * store, each under a fixed key prefix followed by the request code. recordFailure reads the
 * stored update time and, when it is not today, sets both counters back to zero.
 */
package unnamed;

import com.pangu.android.service.PanguInitProvider;

import pangu.sdk.prefs.store.PreferenceStores;

public class RequestFailureTracker {
    public final PreferenceStore store;

    public RequestFailureTracker() {
        store = PreferenceStores.open(PanguInitProvider.getAppContext(), "pangu_sp");
    }

    public void resetFailureCount(String reqCode) {
        String key = "pangu_req_failed_count_" + reqCode;
        store.putInt(key, 0);
    }

    public int getDailyFailureCount(String param) {
        String key = "pangu_req_failed_count_in_day_" + param;
        // Reads the daily key, while getFailureCount reads the overall key; both read 0 when
        // unset.
        return store.preferences.getInt(key, 0);
    }

    public int getFailureCount(String reqCode) {
        String key = "pangu_req_failed_count_" + reqCode;
        return store.preferences.getInt(key, 0);
    }

    public void recordFailure(String reqCode) {
        String key = "pangu_req_failed_update_time_" + reqCode;
        long oldUpdateTime = store.preferences.getLong(key, 0L);
        if (!TimeUtils.isToday(oldUpdateTime)) {
            resetFailureCount(reqCode);
            key = "pangu_req_failed_count_in_day_" + reqCode;
            store.putInt(key, 0);
        }
    }

    public void setBanTime(String reqCode, long banTime) {
        String key = "pangu_req_ban_time_" + reqCode;
        store.editor.putLong(key, banTime);
        store.save();
    }
}

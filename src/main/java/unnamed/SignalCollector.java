package unnamed;

import android.content.Context;

/** Collects the bidding signals of ad units. */
public interface SignalCollector {

    void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalCallback callback);
}

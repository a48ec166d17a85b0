/* Stand-in for Mintegral's rewarded video handler: it keeps the shows asked of it. */
package com.mbridge.msdk.out;

import java.util.ArrayList;
import java.util.List;

public class MBRewardVideoHandler {

    public final List<String> shows = new ArrayList<>();
    public boolean cacheCleared;

    public void clearVideoCache() {
        cacheCleared = true;
    }

    public void show(String rewardId) {
        shows.add(rewardId);
    }
}

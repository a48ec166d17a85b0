/*
 * Wraps a Mintegral reward video handler, clearing its video cache and showing it when present;
 * with no handler, show logs an error and returns false.
 */
package unnamed;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import com.melbelio.im.ad.AdStringDecoder;

public class MintegralRewardVideoAd {

    MBRewardVideoHandler handler;

    public MintegralRewardVideoAd(MBRewardVideoHandler handler) {
        this.handler = handler;
    }

    public void clearCache() {
        if (handler != null) {
            handler.clearVideoCache();
        }
    }

    public boolean show() {
        if (handler != null) {
            // The show key comes from the decoder rather than a literal.
            String key = AdStringDecoder.decode("");
            handler.show(key);
            return true;
        } else {
            String tag = AdStringDecoder.decode("");
            String prefix = AdStringDecoder.decode("");
            DebugLog.error(tag, prefix);
        }
        return false;
    }

}

package unnamed;

import com.im.fox.ad.style.Style;

/** Default load timeouts of the ad styles. */
public class AdSettings {

    public long getTimeout(Style style) {
        return style != null && style.isBanner() ? 15_000L : 30_000L;
    }
}

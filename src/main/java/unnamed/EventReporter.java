/*
 * Builds the analytics events for ad loads, shows and failures and returns them to the caller.
 * Every factory funnels into event, which starts from AnalyticsTracker's buildEvent217 with the
 * event name. It fills the step id, network, style name, placement and elapsed millis, using 0 or
 * an empty string when the context or style is null. The ad object adds only its class's simple
 * name. The trailing strings become extra0, extra1 and so on by position; empty or null ones are
 * left out but still use up their index.
 */
package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;

/** The analytics events of the network tasks' loads and shows. */
final class EventReporter {

    private static AnalyticsEvent event(String name, AdContext context, Style style, String placement,
                                        Object ad, long millis, String... extras) {
        AnalyticsEvent event = AnalyticsTracker.getInstance().buildEvent217(name)
                .put("step", context == null ? 0 : context.getIdentifier())
                .put("network", context == null ? "" : context.getNetwork())
                .put("style", style == null ? "" : style.getName())
                .put("placement", placement)
                .put("millis", millis);
        // Only the class name is recorded, never the ad object itself.
        if (ad != null) event.put("ad", ad.getClass().getSimpleName());
        for (int i = 0; i < extras.length; i++) {
            // The index counts skipped slots too, so if meta is empty and source is set, the event
            // has extra1 but no extra0.
            if (!TextUtils.isEmpty(extras[i])) event.put("extra" + i, extras[i]);
        }
        return event;
    }

    static AnalyticsEvent start(AdContext c, Style s, String placement) {
        // A start has no ad and no duration yet, so millis is 0.
        return event("ad_load_start", c, s, placement, null, 0);
    }

    static AnalyticsEvent loadEnd(AdContext c, Style s, String placement, Object ad, long millis, String meta, String source) {
        return event("ad_load_end", c, s, placement, ad, millis, meta, source);
    }

    static AnalyticsEvent shown(AdContext c, Style s, String placement, Object ad, long millis,
                                String meta, String source, String info, String data, String params) {
        return event("ad_shown", c, s, placement, ad, millis, meta, source, info, data, params);
    }

    static AnalyticsEvent closed(AdContext c, Style s, String placement, Object ad, long millis,
                                 String meta, String source, String info, String data) {
        return event("ad_closed", c, s, placement, ad, millis, meta, source, info, data);
    }

    static AnalyticsEvent complete(AdContext c, Style s, String placement, Object ad, long millis,
                                   String meta, String source, String info, String data) {
        return event("ad_complete", c, s, placement, ad, millis, meta, source, info, data);
    }

    static AnalyticsEvent impression(AdContext c, Style s, String placement, Object ad, long millis,
                                     String meta, String source, String info, String data) {
        return event("ad_impression", c, s, placement, ad, millis, meta, source, info, data);
    }

    static AnalyticsEvent error(AdContext c, Style s, String placement, Object ad, long millis, String message) {
        return event("ad_load_error", c, s, placement, ad, millis, message);
    }

    static AnalyticsEvent errorDetail(AdContext c, Style s, String placement, Object ad, long millis,
                                      String message, String meta, String source) {
        return event("ad_show_error", c, s, placement, ad, millis, message, meta, source);
    }

    static AnalyticsEvent failure(AdContext c, Style s, String placement, long millis,
                                  String meta, String source, String info, String data) {
        // No ad object is passed here, so the event never has an ad field.
        return event("ad_failure", c, s, placement, null, millis, meta, source, info, data);
    }

    /**
     * In this factory placement comes before style, unlike the other factories.
     */
    static AnalyticsEvent timeout(AdContext c, String placement, Style s, long millis) {
        return event("ad_timeout", c, s, placement, null, millis);
    }
}

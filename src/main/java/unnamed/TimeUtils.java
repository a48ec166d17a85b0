/*
 * Reads the wall clock and tests whether a time falls on today in the device's default time zone.
 */
package unnamed;

import java.util.Calendar;

public final class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Whether the time falls on the current local day. */
    public static boolean isToday(long timeMillis) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(timeMillis);
        // Year and day of year must both match, so 23:59 yesterday and 00:01 today count as
        // different days, and the same date in another year never matches.
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}

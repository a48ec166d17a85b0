/*
 * Sleeps for the given milliseconds and swallows any Throwable, so an interrupt ends the sleep
 * early without reaching the caller.
 */
package unnamed;

public class ThreadUtil {

    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Throwable e) {
        }
    }
}

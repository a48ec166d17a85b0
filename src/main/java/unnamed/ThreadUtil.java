package unnamed;

public class ThreadUtil {

    public static void sleepQuietly(long millis) {
        try {
            Thread.currentThread();
            Thread.sleep(millis);
        } catch (Throwable e) {
        }
    }
}

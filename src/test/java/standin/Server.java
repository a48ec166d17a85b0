package standin;

import org.robolectric.RuntimeEnvironment;

import unnamed.ServiceAddress;

/** The remote stand-in, started once at the address of the app's setting. */
public final class Server {

    /** How far the stand-in's clock runs ahead in the tests. */
    public static final long SKEW = 90_000;

    private static RemoteStandIn instance;

    public static synchronized RemoteStandIn get() {
        try {
            if (instance == null) {
                instance = RemoteStandIn.start(ServiceAddress.of(RuntimeEnvironment.getApplication(), ""));
                instance.clockSkewMillis = SKEW;
            }
            return instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to 5 s for the condition, running the main looper meanwhile. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

/*
 * Robolectric tests of the A/B config manager, the remote config holder and the time sync, run
 * against the server from Server. Each test sets server responses, then sends a request or adds a
 * listener. Server.await runs the main looper until a listener has been told, and a never-true
 * condition makes it idle for the full wait.
 */
package com.im.pro.ab;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.RemoteStandIn;
import standin.Server;
import unnamed.ContextHolder;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * The type the speed config is decoded into, field by field.
     */
    public static class Speed {
        int speed;
        String name;
    }

    private final RemoteStandIn server = Server.get();
    private final AbManager ab = AbManager.getInstance();
    private final List<String> told = new ArrayList<>();

    @Before
    public void start() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void configIsFetchedToldAndReadBack() throws Exception {
        server.configs.put("speed", "{\"speed\":3,\"name\":\"fast\"}");
        int id = ab.getConfigId("speed");
        // The same name must give the same id each time.
        assertEquals(id, ab.getConfigId("speed"));
        ab.addConfigListener(id, (i, force) -> told.add(i + "/" + force), true);
        // No data has arrived yet, so adding a listener tells it nothing, even with the flag set.
        assertTrue(told.isEmpty());
        ab.sendRequest(id);
        Server.await(() -> !told.isEmpty());
        // A fetch tells the listener with force false; the later addListener, made once the data
        // is present, is told at once with force true.
        assertEquals(id + "/false", told.get(0));
        assertEquals(3, ab.getConfig("speed", Speed.class).speed);
        assertEquals("fast", ab.getConfigObject("speed").getString("name"));
        assertTrue(ab.getConfigString().contains("\"speed\":{"));
        ab.addListener("speed", (i, force) -> told.add(i + "/" + force), true);
        assertEquals(id + "/true", told.get(1));

        assertNull(ab.getConfig("absent", Speed.class));
        assertNull(ab.getConfigObject("absent"));
        int absent = ab.getConfigId("absent");
        ab.addConfigListener(absent, (i, force) -> told.add("absent"), false);
        ab.sendRequest(absent);
        // A null name gives -1, and listeners on -1 or on a name with no config are never told.
        assertEquals(-1, ab.getConfigId(null));
        ab.addConfigListener(-1, (i, force) -> told.add("none"), false);
        ab.sendRequest(-1);
        Thread.sleep(300);
        // This condition never holds, so await runs the looper for its full 5 s; any late call
        // would land before the count of 2 is checked.
        Server.await(() -> false);
        assertEquals(2, told.size());
    }

    @Test
    public void remoteConfigTellsItsListenersWhenDataArrives() throws Exception {
        RemoteConfig config = RemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        config.addListener(c -> told.add(c.getConfigData()), true);
        told.clear();
        // The server returns a bare JSON string for colour; the listener gets the whole config
        // data, which holds "colour":"red" and equals what the holder returns afterwards.
        server.configs.put("colour", "\"red\"");
        ab.sendRequest(ab.getConfigId("colour"));
        Server.await(() -> !told.isEmpty());
        assertTrue(told.get(0).contains("\"colour\":\"red\""));
        assertEquals(told.get(0), config.getConfigData());
    }

    @Test
    public void timeIsSyncedFromTheServiceClock() throws Exception {
        NtpManager ntp = ab.getNtpManager();
        // Removing a listener that was never added must have no effect.
        ntp.removeListener(time -> { });
        List<Long> times = new ArrayList<>();
        NtpManager.Listener listener = times::add;
        ntp.addListener(listener);
        Server.await(() -> !times.isEmpty());
        assertTrue(ntp.isSynced());
        long ahead = ntp.getTime() - System.currentTimeMillis();
        // The server's clock runs SKEW, or 90 s, ahead, so the synced time must fall between 88
        // and 92 s past the device clock.
        assertTrue("offset " + ahead, Math.abs(ahead - Server.SKEW) < 2000);
        ntp.removeListener(listener);
        // Once the time is synced, a newly added listener is told at once, so the list holds 2
        // times without any waiting.
        ntp.addListener(times::add);
        assertEquals(2, times.size());
    }
}

/*
 * Robolectric tests run the analytics code through real activity lifecycles and check what it
 * records and uploads. Each test reads two things: AnalyticsTracker's shared entries list,
 * filtered by its numeric code field, and the bodies collected by the local server from
 * Server.get(). Both lists and AnalyticsStore's static EVENTS map are emptied before every test,
 * so counts start from zero. Uploads finish on other threads, so assertions on server bodies first
 * wait with Server.await. Launch is registered as the MAIN/LAUNCHER activity and Page as a plain
 * one, and the session and detector tests depend on that split.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.analytics.AnalyticsReceiver;
import com.im.fox.channel.GaFromReceiver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import analytics.sdk.core.session.event.SessionEvent;
import standin.RemoteStandIn;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Registered in setUp with the MAIN action and LAUNCHER category, so it counts as the app's
     * entry activity.
     */
    public static class Launch extends Activity { }

    /**
     * Registered with no intent filter, so the detector treats it as an ordinary page.
     */
    public static class Page extends Activity { }

    private final Application app = RuntimeEnvironment.getApplication();
    private final RemoteStandIn server = Server.get();

    @Before
    public void declareActivities() throws Exception {
        // EVENTS is read with get(null), so it is static and outlives a single test; it is reached
        // by reflection and cleared so events from an earlier test cannot inflate this test's
        // counts.
        java.lang.reflect.Field events = AnalyticsStore.class.getDeclaredField("EVENTS");
        events.setAccessible(true);
        ((java.util.Map<?, ?>) events.get(null)).clear();
        server.collected.clear();
        // Other threads may append to this list, so it is cleared while holding its monitor, the
        // same lock that entries() and the other readers take.
        synchronized (AnalyticsTracker.getInstance().entries) {
            AnalyticsTracker.getInstance().entries.clear();
        }
        ComponentName launch = new ComponentName(app, Launch.class);
        // Robolectric's package manager resolves only activities added to it, so both classes are
        // declared before buildActivity or launcher lookups use them.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launch);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, Page.class));
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launch, main);
    }

    /**
     * Copies, under the list's lock, the tracker entries whose code equals the given one. optInt
     * gives 0 when code is missing, so entries(0) also collects entries without a code.
     */
    private List<JSONObject> entries(int code) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (AnalyticsTracker.getInstance().entries) {
            for (JSONObject e : AnalyticsTracker.getInstance().entries) if (e.optInt("code") == code) found.add(e);
        }
        return found;
    }

    @Test
    public void initializerStartsAnalyticsOnce() {
        // A second init followed by one activity start must still give a single 511 entry, so
        // repeating init does not start tracking twice.
        Initializer.init(app);
        Initializer.init(app);
        Robolectric.buildActivity(Page.class).setup();
        assertEquals(1, entries(511).size());
    }

    @Test
    public void sessionsStartAndEndWithTheAppAndUpload() throws Exception {
        Initializer.init(app);
        ActivityController<Launch> controller = Robolectric.buildActivity(Launch.class).setup();
        // The first Launch start is session number 1, read from the params of the first 511 entry.
        assertEquals(1, entries(511).get(0).getJSONObject("params").getInt("sessions"));
        Server.await(() -> server.collected.stream().anyMatch(b -> b.contains("\"code\":511")));
        assertTrue(server.collected.stream().anyMatch(b -> b.contains("\"sessions\":1")));
        Activity before = controller.get();
        // A copy of the current configuration with landscape orientation makes the controller
        // recreate the activity. assertNotSame proves the recreation happened, and the count
        // staying at 1 shows that a rotation neither ends nor starts a session.
        android.content.res.Configuration landscape = new android.content.res.Configuration(app.getResources().getConfiguration());
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertNotSame(before, controller.get());
        assertEquals(1, entries(511).size());
        // Sleeping a full second before pause and stop makes the closing 511 entry report a
        // duration of at least 1000.
        Thread.sleep(1000);
        controller.pause().stop();
        assertTrue(entries(511).get(1).getJSONObject("params").getLong("duration") >= 1000);
        // A fresh Launch after the stop starts a new session, so the third 511 entry carries
        // sessions 2.
        Robolectric.buildActivity(Launch.class).setup();
        assertEquals(2, entries(511).get(2).getJSONObject("params").getInt("sessions"));
        Server.await(() -> server.collected.stream().anyMatch(b -> b.contains("\"duration\"")));
        assertTrue(server.collected.stream().anyMatch(b -> b.contains("\"duration\"")));
    }

    @Test
    public void pagesReportEachPhaseWithElapsedTime() throws Exception {
        Initializer.init(app);
        // setup runs create, start and resume, then pause and stop follow. Exactly three entries
        // with code 0 are expected, each with a non-negative elapsed value under the empty key.
        Robolectric.buildActivity(Page.class).setup().pause().stop();
        List<JSONObject> pages = entries(0);
        assertEquals(3, pages.size());
        for (JSONObject page : pages) assertTrue(page.getJSONObject("params").getLong("") >= 0);
    }

    @Test
    public void gameEventsAreBuiltSavedAndSent() throws Exception {
        Initializer.init(app);
        // With log mode 1, each call saves a 217 entry. The value under the empty key is the third
        // argument, or the second when the third is empty: ("a","b","") gives b, ("a","b","c")
        // gives c, and the pair ("x","y") gives y.
        AnalyticsEvents.setLogMode(1);
        AnalyticsEvents.logTriple("a", "b", "");
        AnalyticsEvents.logTriple("a", "b", "c");
        AnalyticsEvents.logPair("x", "y");
        List<JSONObject> saved = entries(217);
        assertEquals("b", saved.get(0).getJSONObject("params").getString(""));
        assertEquals("c", saved.get(1).getJSONObject("params").getString(""));
        assertEquals("y", saved.get(2).getJSONObject("params").getString(""));
        // The uploaded body that contains level_up must hold both its own level of 3 and the
        // params object with c saved by the second triple call.
        AnalyticsEvent.sendNow(new AnalyticsEvent(512, "level_up").put("level", 3));
        Server.await(() -> server.collected.stream().anyMatch(b -> b.contains("level_up")));
        String body = server.collected.stream().filter(b -> b.contains("level_up")).findFirst().get();
        assertTrue(body.contains("\"level\":3") && body.contains("\"params\":{\"\":\"c\"}"));
    }

    @Test
    public void eventDaoTakesItsOwnErrorPaths() {
        // Each call probes one error path: a null record gives -1, a record with the DEFAULT
        // session event gives -2, a query with null arguments gives an empty list, and updating id
        // 1 to SENT reports false.
        EventDao dao = EventDao.getInstance(app);
        assertEquals(-1, dao.insert(null));
        assertEquals(-2, dao.insert(new EventRecord(SessionEvent.DEFAULT, new JSONObject())));
        assertTrue(dao.query(null, null, null, 10).isEmpty());
        assertFalse(dao.updateById(1, SessionEvent.SENT.getCode()));
    }

    @Test
    public void uploadNeedsTheAddressSetting() throws Exception {
        Initializer.init(app);
        // Removing the remote.base_url meta-data from the installed package info leaves uploads
        // without an address, so after 200 ms no collected body may mention the event.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("remote.base_url");
        AnalyticsEvent.sendNow(new AnalyticsEvent(512, "unsent"));
        Thread.sleep(200);
        assertFalse(server.collected.stream().anyMatch(b -> b.contains("unsent")));
    }

    @Test
    public void activityDetectorTellsLauncherFromBackground() {
        // The detector tells Launch, the activity with the launcher filter, apart from Page, and
        // returns false for null on both checks.
        ActivityDetector detector = new ActivityDetector(app);
        Activity launch = Robolectric.buildActivity(Launch.class).get();
        Activity page = Robolectric.buildActivity(Page.class).get();
        assertTrue(detector.isLauncherActivity(launch));
        assertFalse(detector.isLauncherActivity(page));
        assertTrue(detector.isBackgroundActivity(page));
        assertFalse(detector.isLauncherActivity(null));
        assertFalse(detector.isBackgroundActivity(null));
    }

    @Test
    public void referrerIsSavedTrackedAndSentOnce() throws Exception {
        GaFromReceiver receiver = new GaFromReceiver();
        // A null intent must store nothing under session in the attribution preferences.
        receiver.onReceive(app, null);
        assertFalse(app.getSharedPreferences("attribution", 0).contains("session"));
        // The same referrer intent is delivered twice. The saved JSON keeps its content and is
        // marked sent, and only two 217 entries exist, referrer then attribution, so the repeat
        // tracks nothing more.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("", "utm_source=ads");
        receiver.onReceive(app, intent);
        receiver.onReceive(app, intent);
        JSONObject saved = new JSONObject(app.getSharedPreferences("attribution", 0).getString("session", ""));
        assertEquals("utm_source=ads", saved.getString("content"));
        assertTrue(saved.getBoolean("sent"));
        List<JSONObject> tracked = entries(217);
        assertEquals("referrer", tracked.get(0).getString("name"));
        assertEquals("attribution", tracked.get(1).getString("name"));
        assertEquals(2, tracked.size());
        // The receiver hands the very same intent object on to the analytics library's receiver.
        assertSame(intent, AnalyticsReceiver.lastIntent);
    }
}

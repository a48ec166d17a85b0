/*
 * Robolectric tests of the ad core: the pool and its config cache, the loader's load, show and
 * interval checks, each network's load task, signal collection and response parsing. Before each
 * test the server gets a fresh ad config for steps 101 to 104, and the pool fetches it. Listeners
 * are dynamic proxies that write their call names to one list. Analytics entries are read back by
 * name to check which events were sent. Each network task is loaded on its own and shown only when
 * it filled, with waits on the main looper between the steps.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.im.widget.ui.RequestActivity;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.RemoteStandIn;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Server.get starts the server once per process, so every test shares it and its config map.
     */
    private final RemoteStandIn server = Server.get();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /** A listener of the interface that records the names of its calls. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered so loaders can keep the proxy in collections: equals is
            // identity, hashCode is fixed and toString is a fixed string; only listener calls are
            // recorded.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 7 : "r";
            calls.add(m.getName());
            return null;
        }));
    }

    private static JSONObject step(String style, String placement, String... more) throws Exception {
        // Every entry gets the app key key-1.
        JSONObject item = new JSONObject().put("style", style).put("placement", placement).put("appKey", "key-1");
        JSONObject step = new JSONObject().put("", new JSONArray().put(item));
        // The extra arguments come as name and integer pairs, so interval, 60 adds an interval of
        // 60 to the step; an odd count reads past the end of the array.
        for (int i = 0; i < more.length; i += 2) step.put(more[i], Integer.parseInt(more[i + 1]));
        return step;
    }

    @Before
    public void serveAdConfig() throws Exception {
        // A fresh nonce, stored in step 104, lets the wait below end only when the cache holds
        // this run's config and not one left by an earlier test.
        String nonce = java.util.UUID.randomUUID().toString();
        // The list is cleared under its own lock, the same lock events() takes when it reads the
        // list.
        synchronized (AnalyticsTracker.getInstance().entries) {
            AnalyticsTracker.getInstance().entries.clear();
        }
        // Steps 101 and 102 are TopOn rewarded videos that fill, 103 has a blank placement and
        // can't fill, and 104 is a Pangu interstitial with an interval of 60.
        server.configs.put("ad_config", new JSONObject()
                .put("101", step("topon_rewards_video", "tp-101"))
                .put("102", step("topon_rewards_video", "tp-102"))
                .put("103", step("topon_rewards_video", ""))
                .put("104", step("pangu_interstitial", "pg-104", "interval", "60").put("nonce", nonce)).toString());
        AdPool.getInstance().initSdk(app);
        // Waits on the looper until step 104 in the cache carries this run's nonce.
        Server.await(() -> AdCache.getInstance().get(104) != null
                && nonce.equals(AdCache.getInstance().get(104).getRawJson().optString("nonce")));
    }

    private void idle() {
        // Runs everything posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> events() {
        List<String> names = new ArrayList<>();
        synchronized (AnalyticsTracker.getInstance().entries) {
            for (JSONObject e : AnalyticsTracker.getInstance().entries) names.add(e.optString("name"));
        }
        return names;
    }

    @Test
    public void poolReadsTheAdConfigOnceAndKeepsOneLoaderPerStep() throws Exception {
        AdResponse first = AdCache.getInstance().get(101);
        // An entry prints as style/placement#index.
        assertEquals("topon_rewards_video/tp-101#0", first.getAllAds().get(0).toString());
        // A second initSdk must not replace the cached response: after 200 ms and an idle, step
        // 101 must still give the same object.
        AdPool.getInstance().initSdk(app);
        Thread.sleep(200);
        idle();
        assertSame(first, AdCache.getInstance().get(101));
        // One loader per step, made on demand even for a step with no config.
        assertSame(AdPool.getInstance().getLoader(101), AdPool.getInstance().getLoader(101));
        assertNotNull(AdPool.getInstance().getLoader(999));
    }

    @Test
    public void preloadFillsOnceAndReportsNoFill() throws Exception {
        AdLoader loader = AdPool.getInstance().getLoader(101);
        loader.attachActivity(activity).addListener(recorder(MessageListener.class));
        loader.display();
        // The second display during the load must not start another load, so only one onAdLoaded
        // and one ad_load_start are recorded.
        loader.display();
        Server.await(loader::isReady);
        assertEquals(Arrays.asList("onAdLoaded"), calls);
        assertEquals(1, events().stream().filter("ad_load_start"::equals).count());

        calls.clear();
        AdLoader empty = AdPool.getInstance().getLoader(103);
        empty.attachActivity(activity).addListener(recorder(MessageListener.class));
        // Step 103 has a blank placement, so its load ends in onAdFailed and the loader is not
        // ready.
        empty.display();
        Server.await(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("onAdFailed"), calls);
        assertFalse(empty.isReady());
    }

    @Test
    public void readyAdPassesTheChecksAndShows() throws Exception {
        AdLoader loader = AdPool.getInstance().getLoader(102);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loader.attachActivity(activity).attachView(container, 0).addListener(recorder(MessageListener.class));
        Map<String, Object> params = new HashMap<>();
        params.put("scene", "level-end");
        // Before any load, the show is refused and an ad_fail event is sent.
        assertFalse(loader.tryLoad(params));
        assertTrue(events().contains("ad_fail"));
        loader.display();
        Server.await(loader::isReady);
        // Waits just past one second after the fill before trying to show.
        Thread.sleep(1001);
        assertTrue(loader.tryLoad(params));
        // Right after a successful show, the same ad can't be shown again.
        assertFalse(loader.tryLoad(params));
        Server.await(() -> calls.contains("onAdClosed"));
        // Only the first five calls are checked, and the show's callbacks must come in this order.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "onAdRewarded",
                "onAdClosed"), calls.subList(0, 5));
        List<String> events = events();
        // Each stage of the request, the load and the show must have sent its analytics event.
        for (String name : new String[]{"ad_request", "ad_load_start", "ad_load_end", "ad_ready", "ad_show",
                "ad_shown", "ad_complete", "ad_failure", "ad_closed", "ad_close"}) {
            assertTrue(name + " in " + events, events.contains(name));
        }
    }

    @Test
    public void aShowWithinTheIntervalIsRefused() throws Exception {
        AdLoader loader = AdPool.getInstance().getLoader(104);
        loader.attachActivity(activity).addListener(recorder(MessageListener.class));
        // For this step, loading with no parameters ends in a show and a close, which starts the
        // interval.
        loader.load(null);
        Server.await(() -> calls.contains("onAdClosed"));
        calls.clear();
        loader.display();
        Server.await(loader::isReady);
        Thread.sleep(1001);
        // The next show comes within seconds of the first, inside the interval of 60, so it is
        // refused while the ad stays ready.
        assertFalse(loader.tryLoad(null));
        assertTrue(loader.isReady());
    }

    private AdLoadTask task(AdLoadTask task, int step, String style, String placement, String appKey) throws Exception {
        // Each test passes its own style, placement and app key, and the entry is parsed at index
        // 0.
        AdItem item = AdItem.parse(new JSONObject().put("style", style).put("placement", placement).put("appKey", appKey), 0);
        AdLoader loader = AdPool.getInstance().getLoader(step).attachActivity(activity);
        // Wired the way a load cycle wires an entry, but with its own tracker and no finish
        // callback, so the task runs on its own.
        task.setConfig(item).setAdContext(new AdContext(loader.getConfig(), item)).setTracker(new AdTracker())
                .setListener(recorder(AdFillListener.class));
        return task;
    }

    /** Loads the task, then shows what it filled; returns the listener's calls. */
    private List<String> loadAndShow(AdLoadTask task) throws Exception {
        task.load();
        return show(task);
    }

    private List<String> show(AdLoadTask task) throws Exception {
        // onEnd marks the end of a load, whether it filled or not.
        Server.await(() -> calls.contains("onEnd"));
        // A session with a container means the load filled; only then is the ad shown, tryShow
        // must succeed, and the wait lasts until onClosed.
        if (task.session != null && task.session.getContainer() != null) {
            task.session.show(null, 0);
            assertTrue(task.session.tryShow());
            Server.await(() -> calls.contains("onClosed"));
        }
        return calls;
    }

    @Test
    public void topOnRewardedFillsShowsRewardsAndCloses() throws Exception {
        // Placement tp fills, so the full show sequence follows onEnd.
        assertEquals(Arrays.asList("onEnd", "onShown", "onClicked", "onRewarded", "onClosed"),
                loadAndShow(task(new RewardVideoAd(), 201, "topon_rewards_video", "tp", "")));
        calls.clear();
        // A blank placement ends with onEnd alone and leaves no session.
        AdLoadTask empty = task(new RewardVideoAd(), 201, "topon_rewards_video", "", "");
        assertEquals(Arrays.asList("onEnd"), loadAndShow(empty));
        assertNull(empty.session);
    }

    @Test
    public void ironSourceStartsInARequestedActivityThenFillsAndShows() throws Exception {
        AdLoadTask task = task(new RewardedVideoAdapter(), 202, "ironsource_rewards_video", "is-1", "is-key");
        task.load();
        idle();
        // The ironSource load starts RequestActivity through the app; building that activity from
        // the started intent lets the load go on to fill.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(RequestActivity.class, started).create();
        assertEquals(Arrays.asList("onEnd", "onShown", "onRewarded", "onClosed"), show(task));
        calls.clear();
        // Without an app key, the load ends with onEnd and there is nothing to show.
        assertEquals(Arrays.asList("onEnd"), loadAndShow(task(new RewardedVideoAdapter(), 202, "ironsource_rewards_video", "is-2", "")));
    }

    @Test
    public void unityAdsFillsShowsRewardsAndCloses() throws Exception {
        assertEquals(Arrays.asList("onEnd", "onShown", "onRewarded", "onClosed"),
                loadAndShow(task(new UnityAdTask(), 203, "unity_rewards_video", "video", "")));
    }

    @Test
    public void panguTaskStartsTheSdkWithTheAppKey() throws Exception {
        // The SDK's started flag is static, so it is reset by reflection.
        java.lang.reflect.Field started = BaseSdkInitializer.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.set(null, false); // a new process: the SDK is not started yet
        // With no app key the load ends with onEnd alone; with pg-key it fills, shows and closes.
        assertEquals(Arrays.asList("onEnd"), loadAndShow(task(new PanguAdTask(), 204, "pangu_interstitial", "pg", "")));
        calls.clear();
        assertEquals(Arrays.asList("onEnd", "onShown", "onClosed"),
                loadAndShow(task(new PanguAdTask(), 204, "pangu_interstitial", "pg", "pg-key")));
    }

    @Test
    public void mintegralShowsThroughItsHandler() {
        MBRewardVideoHandler handler = new MBRewardVideoHandler();
        // With a handler, show goes through it and returns true, and the handler records one show;
        // with no handler, show returns false.
        assertTrue(new MintegralRewardVideoAd(handler).show());
        assertEquals(Arrays.asList(""), handler.shows);
        assertFalse(new MintegralRewardVideoAd(null).show());
    }

    @Test
    public void googleInterstitialShowsWhenLoadedElseReportsTheError() {
        List<Object> errors = new ArrayList<>();
        InterstitialAdAdapter adapter = new InterstitialAdAdapter(activity, new AdUnitInfo("unit-1"), new AdMetadata(),
                errors::add, recorder(com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper.class));
        // Showing before any load reports one error through the error callback and tells the
        // listener nothing.
        adapter.show(activity);
        assertEquals(1, errors.size());
        adapter.loadInterstitial(new Marker(), new AdRequest.Builder().build());
        // Idling lets the load's posted callback run before the show.
        idle();
        adapter.show(activity);
        idle();
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed"), calls);
    }

    @Test
    public void googleSignalsAreCollectedIntoJson() throws Exception {
        SignalCallback callback = recorder(SignalCallback.class);
        List<String> signals = new ArrayList<>();
        // One interstitial unit and one rewarded unit give JSON keyed by unit id, each value
        // starting with its format's prefix.
        new AdSignalCollector(new SignalStore()).collectSignals(activity, new String[]{"i-1"}, new String[]{"r-1"},
                new SignalCallback() {
                    @Override
                    public void onSignalsCollected(String s) { signals.add(s); }

                    @Override
                    public void onSignalsCollectionFailed(String e) { signals.add("failed " + e); }
                });
        idle();
        JSONObject json = new JSONObject(signals.get(0));
        assertTrue(json.getString("i-1").startsWith("interstitial:"));
        assertTrue(json.getString("r-1").startsWith("rewarded:"));
        // With no units, the callback still gets onSignalsCollected and never the failure.
        new AdSignalCollector(new SignalStore()).collectSignals(activity, new String[0], new String[0], callback);
        assertEquals(Arrays.asList("onSignalsCollected"), calls);
    }

    @Test
    public void responsesParseItemsOnlyFromTheItemsKey() throws Exception {
        JSONObject items = new JSONObject().put("", new JSONArray()
                .put(new JSONObject().put("style", "unity_rewards_video").put("placement", "u"))
                .put(new JSONObject().put("style", "unknown")));
        AdResponse parsed = AdResponse.parseResponse(items);
        assertEquals(1, parsed.getAllAds().size());
        assertTrue(parsed.isValid());
        String text = items.toString();
        // parseWithKey looks one level deeper, so the items are out of reach and no entries are
        // parsed, while the raw JSON keeps the inner object unchanged.
        AdResponse keyed = AdResponse.parseWithKey(7, new JSONObject().put("", items));
        assertTrue(keyed.getAllAds().isEmpty());
        assertEquals(text, keyed.getRawJson().getString(""));
        // An object without items, or null, gives no response at all.
        assertNull(AdResponse.parseResponse(new JSONObject()));
        assertNull(AdResponse.parseWithKey(7, null));
    }
}

/*
 * Robolectric tests call the AdBridge methods a Unity game would call, then check ad display,
 * analytics, config, time sync and helper utilities. Before each test, the local server's
 * ad_config is seeded with five steps, 401 to 405, each a one-element array naming a style,
 * placement and app key. The test then starts BusinessProvider and waits until AdCache holds step
 * 405 with this run's nonce, proving the new config is in use. A new AdBridge is built by
 * reflection and installed as sInstance, with a set-up activity as UnityPlayer.currentActivity.
 * Game listeners are dynamic proxies whose calls land in told.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.applovin.impl.sdk.R;
import com.im.fox.business.BusinessProvider;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.RemoteStandIn;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RemoteStandIn server = Server.get();
    private final List<String> told = new ArrayList<>();
    private AdBridge bridge;
    private Activity activity;

    /** A listener of the game (a Unity proxy) that records its calls with their arguments. */
    private <T> T game(Class<T> type) {
        // Object methods are answered locally so equals and hashCode work inside listener
        // collections. Every other call is recorded as the method name followed by its arguments,
        // space separated (for example onAdShown 401), and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 3 : "game";
            StringBuilder call = new StringBuilder(m.getName());
            for (Object arg : a) call.append(' ').append(arg);
            told.add(call.toString());
            return null;
        }));
    }

    /**
     * Builds one step's config: under the empty key, an array holding one object with the given
     * style and placement and the fixed app key key-1.
     */
    private static JSONObject step(String style, String placement) throws Exception {
        return new JSONObject().put("", new JSONArray().put(new JSONObject().put("style", style)
                .put("placement", placement).put("appKey", "key-1")));
    }

    @Before
    public void startTheApp() throws Exception {
        // A random nonce placed in step 405 tells this run's config apart from one loaded before.
        // The await below passes only once AdCache has parsed the new config.
        String nonce = java.util.UUID.randomUUID().toString();
        synchronized (AnalyticsTracker.getInstance().entries) {
            AnalyticsTracker.getInstance().entries.clear();
        }
        server.configs.put("ad_config", new JSONObject().put("401", step("topon_rewards_video", "open-1"))
                .put("402", step("topon_rewards_video", "reward-1")).put("403", step("pangu_banner", "banner-1"))
                .put("404", step("topon_rewards_video", "")).put("405", step("topon_rewards_video", "page-1").put("nonce", nonce)).toString());
        // Creating the provider starts the ad and analytics setup, which fetches ad_config from
        // the server on another thread; hence the await that follows.
        Robolectric.buildContentProvider(BusinessProvider.class).create();
        Server.await(() -> AdCache.getInstance().get(405) != null
                && nonce.equals(AdCache.getInstance().get(405).getRawJson().optString("nonce")));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // The constructor is reached by reflection, and the new bridge is stored in sInstance, so
        // each test works on a fresh bridge rather than one shaped by earlier tests.
        Constructor<AdBridge> fresh = AdBridge.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        bridge = AdBridge.sInstance = fresh.newInstance();
    }

    /**
     * Advances the paused main looper by the given time, running every posted or delayed task that
     * falls due within it.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Loads the step, polls until HadCache reports it cached, then sleeps 1001 ms, just over one
     * second, before the caller shows it.
     */
    private void loaded(int step) throws Exception {
        bridge.LoadAd(step);
        Server.await(() -> bridge.HadCache(step));
        Thread.sleep(1001);
    }

    @Test
    public void providerStartsAdsAndAnalyticsInTheMainProcessOnly() {
        // After the provider ran, events are enabled and step 401 is cached. With the process name
        // switched to the :remote suffix, ProcessGuard no longer reports the main process, and the
        // name is then restored for later tests.
        assertTrue(new AnalyticsEvent(1, "probe").isEnabled());
        assertNotNull(AdCache.getInstance().get(401));
        ShadowApplication.setProcessName(app.getPackageName() + ":remote");
        assertFalse(ProcessGuard.isMainProcess(app));
        ShadowApplication.setProcessName(app.getPackageName());
    }

    @Test
    public void openAdShowsInTheOverlayAndTellsTheGame() throws Exception {
        // Step 404, the one seeded with an empty placement, is refused by Load2ShowAd.
        assertFalse(bridge.Load2ShowAd(404, "{}", game(AdListener.class)));
        loaded(401);
        // An extras string that is not JSON does not stop the open ad. It appears in the
        // ad_open_container overlay, and the listener hears shown, clicked, rewarded and closed
        // for 401 in exactly that order.
        assertTrue(bridge.ShowOpenAd(401, "not json", game(AdListener.class)));
        assertNotNull(activity.findViewById(R.id.ad_open_container));
        Server.await(() -> told.contains("onAdClosed 401"));
        assertEquals(List.of("onAdShown 401", "onAdClicked 401", "onAdRewarded 401", "onAdClosed 401"),
                told.subList(told.indexOf("onAdShown 401"), told.indexOf("onAdClosed 401") + 1));
    }

    @Test
    public void rewardAdLoadsThenShowsOnceWithinASecond() throws Exception {
        assertFalse(bridge.HadCache(402));
        bridge.LoadRewardAd(402);
        Server.await(() -> bridge.HadCache(402));
        Thread.sleep(1001);
        AdListener listener = game(AdListener.class);
        // Calling Load2ShowRewardAd twice in a row must still produce one show. After the close, a
        // short idle runs pending tasks before exactly one onAdShown 402 is counted.
        bridge.Load2ShowRewardAd(402, "{}", listener);
        bridge.Load2ShowRewardAd(402, "{}", listener);
        Server.await(() -> told.contains("onAdClosed 402"));
        idle(10);
        assertEquals(1, told.stream().filter("onAdShown 402"::equals).count());
    }

    @Test
    public void bannerShowsAfterTwoSecondsAndHidesOnDemand() throws Exception {
        // With no current activity the first banner call has nothing to attach to; the second
        // call, made after the activity is restored, schedules the banner.
        UnityPlayer.currentActivity = null;
        bridge.Load2ShowBanner(403, "{}");
        UnityPlayer.currentActivity = activity;
        bridge.Load2ShowBanner(403, "{}");
        // At 1900 ms the container does not exist yet; 200 ms later, 2100 ms in all, it exists
        // with one child, so the banner appears about two seconds after the call.
        idle(1900);
        assertNull(activity.findViewById(R.id.ad_container));
        idle(200);
        ViewGroup container = activity.findViewById(R.id.ad_container);
        Server.await(() -> container.getChildCount() > 0);
        assertEquals(1, container.getChildCount());
        Server.await(() -> bridge.HadCache(403));
        assertTrue(bridge.HadCache(403));
        Thread.sleep(1001);
        // Hiding sets the banner parent to GONE, and showing it plus onResume sets it back to
        // VISIBLE. After that, two ad_show entries for step 403 are expected.
        bridge.SetBannerVisible(false);
        idle(10);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_banner_parent).getVisibility());
        bridge.SetBannerVisible(true);
        bridge.onResume();
        idle(10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner_parent).getVisibility());
        Server.await(() -> shows(403) == 2);
        assertEquals(2, shows(403));
    }

    /**
     * Counts, under the tracker list's lock, the ad_show entries whose params carry the given
     * step.
     */
    private long shows(int step) {
        synchronized (AnalyticsTracker.getInstance().entries) {
            return AnalyticsTracker.getInstance().entries.stream().filter(e -> e.optString("name").equals("ad_show")
                    && e.optJSONObject("params").optInt("step") == step).count();
        }
    }

    @Test
    public void pageExtrasAndParamsGoIntoLaterReports() throws Exception {
        // AdPageShow's JSON reaches later reports as extras and AdPageClick's as params, so the
        // last ad_request entry after ShowAd carries page shop and button buy.
        bridge.AdPageShow(405, "{\"page\":\"shop\"}");
        bridge.AdPageClick(405, "{\"button\":\"buy\"}");
        idle(10);
        bridge.ShowAd(405, "{}", game(AdListener.class));
        JSONObject request = null;
        synchronized (AnalyticsTracker.getInstance().entries) {
            for (JSONObject e : AnalyticsTracker.getInstance().entries) if (e.optString("name").equals("ad_request")) request = e;
        }
        assertEquals("shop", request.getJSONObject("params").getJSONObject("extras").getString("page"));
        assertEquals("buy", request.getJSONObject("params").getJSONObject("params").getString("button"));
        // Malformed JSON is accepted without an exception, and JsonUtil.parseMap turns it into an
        // empty map.
        bridge.AdPageShow(405, "bad json");
        assertTrue(JsonUtil.parseMap("bad json").isEmpty());
    }

    @Test
    public void trackSendsTheGamesEventToTheCollector() throws Exception {
        server.collected.clear();
        // Only the 512 event reaches the server; the call with code 7 is never uploaded. flush on
        // the event store starts the upload that the await then watches for.
        bridge.Track(512, "level_up", "{\"level\":\"3\"}");
        bridge.Track(7, "ignored", "{}");
        Initializer.getEventStore().flush();
        Server.await(() -> server.collected.stream().anyMatch(b -> b.contains("level_up")));
        String body = server.collected.stream().filter(b -> b.contains("level_up")).findFirst().get();
        assertTrue(body.contains("\"code\":512") && body.contains("\"level\":\"3\""));
        assertFalse(server.collected.stream().anyMatch(b -> b.contains("ignored")));
    }

    @Test
    public void configAndTimeListenersOfTheGameAreTold() throws Exception {
        server.configs.put("difficulty", "{\"level\":2}");
        // The AB listener for difficulty hears onConfigLoaded with false after the request. The
        // clock is first removed before it was ever added, which must be harmless, then added and
        // told onTimeSynced.
        bridge.AddAbListener("difficulty", game(AbListener.class));
        bridge.PostAbRequest("difficulty");
        NtpListener clock = game(NtpListener.class);
        bridge.RemoveNtpListener(clock);
        bridge.AddNtpListener(clock);
        Server.await(() -> told.size() >= 2);
        assertTrue(told.contains("onConfigLoaded difficulty false"));
        assertTrue(told.stream().anyMatch(t -> t.startsWith("onTimeSynced ")));
        // Removing the clock keeps it from logging syncs after this test ends.
        bridge.RemoveNtpListener(clock);
    }

    @Test
    public void activityLifecycleStartsAndStopsTheShareFeature() throws Exception {
        // onCreate with no activity must do nothing. With the activity set, the share helper sees
        // an activity, onDestroy clears it, and onResume with no activity must not throw.
        UnityPlayer.currentActivity = null;
        bridge.onCreate();
        idle(10);
        UnityPlayer.currentActivity = activity;
        bridge.onCreate();
        idle(10);
        assertTrue(com.zenrador.game.GameManager.getInstance().getHelper().checkActivity());
        bridge.onDestroy();
        idle(10);
        assertFalse(com.zenrador.game.GameManager.getInstance().getHelper().checkActivity());
        UnityPlayer.currentActivity = null;
        bridge.onResume();
    }

    @Test
    public void hiddenKeysMatchNoBranchSoDefaultsComeBack() {
        // None of these keys match. Is returns false, both number getters return 0, and getString
        // returns an empty string rather than the x default passed in. The setters, Jump and On
        // leave no visible effect; in particular, no activity is started.
        assertFalse(bridge.Is("network"));
        assertEquals(0, bridge.getInt("coins"));
        assertEquals(0, bridge.getLong("time"));
        assertEquals("", bridge.getString("version", "x"));
        assertFalse(bridge.Is(null));
        assertEquals("", bridge.getString("", "x"));
        bridge.SetKeyVal("log", "true");
        bridge.SetObject("listener", new Object());
        bridge.Jump("url", "https://example.invalid");
        bridge.On("trigger");
        idle(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cutoutHeightIsThirtyFiveDpOnAFullscreenCutoutDisplay() throws Exception {
        // Fullscreen without a cutout gives a height of 0.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, DeviceUtils.getCutoutHeight(activity));
        // the window gets a display cutout, as the window manager hands it on a notched screen
        android.view.ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        // A cutout 80 px tall at the top is put into the insets state. getWindowInsets(true),
        // reached by reflection, then makes the view root recompute its insets with it.
        root.getInsetsController().getState().setDisplayCutout(new DisplayCutout(
                android.graphics.Insets.of(0, 80, 0, 0), null, new android.graphics.Rect(0, 0, 100, 80), null, null));
        java.lang.reflect.Method insets = android.view.ViewRootImpl.class.getDeclaredMethod("getWindowInsets", boolean.class);
        insets.setAccessible(true);
        insets.invoke(root, true);
        // Fullscreen with a cutout yields 35 dp converted to pixels, not the cutout's 80 px;
        // clearing fullscreen brings the height back to 0.
        assertEquals(DensityUtils.toPixels(35f), DeviceUtils.getCutoutHeight(activity));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, DeviceUtils.getCutoutHeight(activity));
    }

    @Test
    public void storeLinksCarryTheUrlOrTheConfigFallback() throws Exception {
        // The config under the empty id holds a support URL. Requesting that config fills
        // StoreHelper's email, and the privacy URL then equals the same URL.
        server.configs.put("", "{\"\":\"https://example.invalid/support\"}");
        AbManager().sendRequest(AbManager().getConfigId(""));
        Server.await(() -> StoreHelper.getEmail(app).length() > 0);
        assertEquals("https://example.invalid/support", StoreHelper.getPrivacyUrl(app));
        // openUrl starts a view for the exact URL with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from an application context.
        StoreHelper.openUrl(app, "https://example.invalid/page");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.invalid/page", opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // openMarket with an empty id falls back to the config URL, the feedback mail's extra
        // contains Build.MODEL, and openPlayStoreListing starts nothing here.
        StoreHelper.openMarket(app, "");
        assertEquals("https://example.invalid/support", shadowOf(app).getNextStartedActivity().getDataString());
        StoreHelper.sendFeedbackEmail(app, "");
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("").contains(Build.MODEL));
        StoreHelper.openPlayStoreListing(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static com.im.pro.ab.AbManager AbManager() {
        return com.im.pro.ab.AbManager.getInstance();
    }

    @Test
    public void toStringListsTheBridgeTypesUnderTheOneHiddenKey() throws Exception {
        // toString gives a JSON object with one entry under the empty key, naming the
        // IShareCallback interface.
        assertEquals("{\"\":\"com.bridge.share.interf.IShareCallback\"}", bridge.toString());
    }
}

/*
 * Robolectric tests drive the share and fission feature through the controller from GameManager.
 * They check the dialogs it starts, the text it shares, what it reports to the server and what it
 * tells registered views. start seeds the local server's config, the entry and exit files and the
 * fission state, initialises the controller on a set-up activity, and waits until the
 * nonce-bearing AB config, the session reward data and the manager's current data are all loaded.
 * It then idles 2.5 s and drains any dialogs opened. stop destroys and disables the controller and
 * clears FissionPresenter's static listeners. Views and callbacks share one logging proxy.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.common.page.ShareActivateRewardDialog;
import com.android.common.page.ShareCrossInfoDialog;
import com.android.common.page.ShareFissionInfoDialog;
import com.android.common.page.ShareSuccessDialog;
import com.android.common.widget.NotifyParentView;
import com.bridge.share.ShareMgr;
import com.bridge.share.interf.IShareCallback;
import com.im.pro.ab.AbManager;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;
import com.zenrador.api.FissionSDKAPI;
import com.zenrador.ga.dialog.ShareDialogBuilder;
import com.zenrador.game.ActivityHelper;
import com.zenrador.game.DialogManager;
import com.zenrador.game.FissionController;
import com.zenrador.game.FissionPresenter;
import com.zenrador.game.GameManager;
import com.zenrador.game.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.RemoteStandIn;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class FissionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RemoteStandIn server = Server.get();
    /**
     * Built per test instance, so every test has its own set-up activity to start dialogs from.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Both come from getInstance, so stop has to undo the enabling and listeners that start and
     * the tests add to them.
     */
    private final FissionController game = GameManager.getInstance();
    private final FissionManager manager = FissionManager.getInstance();
    private final List<String> told = new ArrayList<>();

    /** A view or callback of the game that records what it is told. */
    private final IShareCallback view = (IShareCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{IShareCallback.class}, (p, m, a) -> {
                // Object methods are answered locally, with hashCode 1. Each interface call is
                // logged as the method name plus its arguments, for example onResult true 0
                // received.
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 1 : "view";
                StringBuilder call = new StringBuilder(m.getName());
                for (Object arg : a) call.append(' ').append(arg);
                told.add(call.toString());
                return null;
            });

    /**
     * Root address of the local service, read in start; expected links such as the invite URL are
     * built from it.
     */
    private String base;
    /**
     * Random per test instance and put into the config, so the await in start can tell the freshly
     * fetched config from an older one.
     */
    private final String nonce = java.util.UUID.randomUUID().toString();

    @Before
    public void start() throws Exception {
        base = ServiceAddress.of(app, "");
        server.reports.clear();
        // Both files are served under files/, and their URLs go into the config as entryUrl and
        // exitUrl, which leads the feature to download them into the external cache.
        server.files.put("entry.json", "{\"frames\":1}");
        server.files.put("exit.json", "frames=12\nfps=24\n");
        server.configs.put("", new JSONObject().put("nonce", nonce).put("available", true).put("ready", true)
                .put("entryUrl", base + "files/entry.json").put("exitUrl", base + "files/exit.json").toString());
        // The seeded state has a rewarded balance of 2.5, a minimum withdrawal of 100, notifyState
        // 1 and one cross-promoted game, c1 named Game Two; the tests below assert these values.
        server.fission = new JSONObject("{\"version\":\"v1\",\"data\":{\"rewardedBalance\":2.5,\"minimumWithdrawBalance\":100},"
                + "\"notifyState\":1,\"cross\":[{\"id\":\"c1\",\"name\":\"Game Two\"}]}");
        game.init(activity);
        game.setEnabled(true);
        // All three must hold before a test runs: the AB config containing this run's nonce, the
        // reward data, and the manager's current data.
        Server.await(() -> String.valueOf(AbManager.getInstance().getConfigObject("")).contains(nonce) && SessionManager.getInstance().getRewardData() != null && manager.getCurrentData() != null);
        // 2.5 s of looper time runs delayed start-up work; drain then discards any dialogs it
        // opened, and told is cleared.
        idle(2500);
        drain();
        told.clear();
    }

    @After
    public void stop() {
        game.onDestroy();
        game.setEnabled(false);
        FissionPresenter.listeners.clear();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent nextDialog() throws Exception {
        // A one-element array lets the lambda keep the intent it polled. The await repeats until
        // an activity start is found, and each poll removes the intent it returns.
        Intent[] next = new Intent[1];
        Server.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the share service and the main looper settle, then tells whether nothing was opened. */
    private boolean quiet() throws Exception {
        // Three rounds of a 100 ms sleep followed by running the main looper let background work
        // post and finish. Checking for a started activity also takes that intent off the queue.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity() == null;
    }

    /** Lets what is under way end, and forgets the dialogs it opened. */
    private void drain() throws Exception {
        quiet();
        // Each call removes one started intent, so the loop ends once none are left.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
    }

    /** Gives the user an activation reward of 1.5 at the service and fetches the state. */
    private void grantReward() throws Exception {
        // The reward sits under key 2 with an unrewarded balance of 1.5. refresh makes the
        // downloader fetch it, and the await waits until the manager reports a reward ready.
        server.fission.put("rewards", new JSONObject("{\"2\":{\"unrewardBalance\":1.5}}"));
        manager.downloader.refresh(app);
        Server.await(manager::isRewardReady);
    }

    private void offline() {
        // Clearing the active network info makes the app see no connection; the share and claim
        // tests then expect the network tip toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void addedViewIsToldTheSwitchStateOnce() throws Exception {
        assertEquals(nonce, AbManager.getInstance().getConfigObject("").optString("nonce"));
        // Every add tells the view the current state at once, even the repeated one. The later
        // notify produces just one message, so the view is held only once.
        game.addListener(view);
        game.addListener(view);
        assertEquals(List.of("onFissionSwitchStateChange true true 100.0", "onFissionSwitchStateChange true true 100.0"), told);
        told.clear();
        ((GameManager) game).notifyFissionSwitchChanged();
        assertEquals(1, told.size());
        // Without the data object the manager's current data becomes null, and the next notice
        // reports 150.0 instead of 100.0.
        server.fission.remove("data");
        manager.downloader.refresh(app);
        Server.await(() -> manager.getCurrentData() == null);
        ((GameManager) game).notifyFissionSwitchChanged();
        assertEquals("onFissionSwitchStateChange true true 150.0", told.get(1));
    }

    @Test
    public void statusOpensTheInfoDialogWithOldAndNewBalance() throws Exception {
        // The wallet holds 12.34 before the status call. The info dialog receives that as the old
        // balance and the server's 2.5 as the new one, and the wallet itself is set to 2.5.
        game.getWallet().setBalance(12.34f);
        game.onStatus(3);
        Intent dialog = nextDialog();
        assertEquals(ShareFissionInfoDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(12.34, dialog.getDoubleExtra(ShareDialogBuilder.OLD_BALANCE, -1), 1e-6);
        assertEquals(2.5, dialog.getDoubleExtra(ShareDialogBuilder.NEW_BALANCE, -1), 0);
        assertEquals(2.5, game.getWallet().getBalance(), 0);
        ActivityController<ShareFissionInfoDialog> open = Robolectric.buildActivity(ShareFissionInfoDialog.class, dialog).setup();
        // The first child of the dialog's content shows text starting with 12.34 formatted as
        // money, followed by " to ".
        ViewGroup content = (ViewGroup) ((ViewGroup) open.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((android.widget.TextView) content.getChildAt(0)).getText().toString().startsWith(ActivityHelper.formatMoney(12.34) + " to "));
        // While the dialog is open, a second tryShowFissionInfo returns false. After the dialog is
        // destroyed and 1.1 s pass, disabling the feature still makes it return false.
        assertFalse(((GameManager) game).tryShowFissionInfo(3));
        open.destroy();
        idle(1100);
        game.setEnabled(false);
        assertFalse(((GameManager) game).tryShowFissionInfo(3));
    }

    @Test
    public void refreshAllShowsThePromptAndStartsOneRound() throws Exception {
        // With true, refreshAll adds a NotifyParentView as the top child of the content and opens
        // the cross info dialog for c1; with false, nothing is started.
        game.refreshAll(true);
        idle(400);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof NotifyParentView);
        Intent cross = nextDialog();
        assertEquals(ShareCrossInfoDialog.class.getName(), cross.getComponent().getClassName());
        assertEquals("c1", ((CrossData) cross.getSerializableExtra(ShareDialogBuilder.CROSS)).getId());
        game.refreshAll(false);
        idle(400);
        assertTrue(quiet());
    }

    @Test
    public void setLevelSharesTheTextWithTheInviteLink() throws Exception {
        // setLevel shows a progress dialog, then opens a chooser. The chooser's send intent text
        // names 2.38 of up to 2.50, followed by the base address plus invite/2 for level 2.
        game.setLevel(2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent chooser = nextDialog();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Invite friends and get 2.38 of up to 2.50! " + base + "invite/2", send.getStringExtra(Intent.EXTRA_TEXT));
        // Offline, the same call shows the network tip toast and starts nothing.
        offline();
        game.setLevel(2);
        assertEquals(activity.getString(R.string.ji_network_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(quiet());
    }

    @Test
    public void progressAndStateAreReportedAndAnswered() throws Exception {
        // Each report reaches the server as its own JSON body, in call order. The callback hears
        // onResult true 0 received after the progress and onResult true 4 received after the
        // state. Once the feature is disabled, setProgress sends nothing.
        game.addResultCallback(view);
        game.setProgress(7);
        game.updateFissionState(4);
        Server.await(() -> told.size() == 2);
        assertEquals(List.of("{\"progress\":7}", "{\"state\":4}"), server.reports);
        assertEquals(List.of("onResult true 0 received", "onResult true 4 received"), told);
        game.setEnabled(false);
        game.setProgress(8);
        Thread.sleep(200);
        assertEquals(2, server.reports.size());
    }

    @Test
    public void claimIsAnsweredAndAnimatedOnTheViews() throws Exception {
        game.addListener(view);
        game.addResultCallback(view);
        // The granted reward opens the activation dialog first; that intent is consumed and told
        // cleared before the claim.
        grantReward();
        assertEquals(ShareActivateRewardDialog.class.getName(), nextDialog().getComponent().getClassName());
        told.clear();
        FissionReward reward = manager.getRewards().get(2);
        // The claim shows a dialog and returns true. The callback then hears onResult true 2 4.0,
        // followed by the reward animation for key 2 with 1.5. The subList starts at that result,
        // so earlier messages are ignored.
        assertTrue(game.claimReward(reward, true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Server.await(() -> told.contains("showFissionRewardAnimation 2 1.5"));
        assertEquals(List.of("onResult true 2 4.0", "showFissionRewardAnimation 2 1.5"),
                told.subList(told.indexOf("onResult true 2 4.0"), told.size()));
        // A null reward returns false, and so does a valid reward while offline, which also shows
        // the network tip toast.
        assertFalse(game.claimReward(null, true));
        offline();
        assertFalse(game.claimReward(reward, true));
        assertEquals(activity.getString(R.string.ji_network_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshOpensTheActivationRewardDialog() throws Exception {
        // Before any reward, refresh opens nothing. With the 1.5 reward it opens the activation
        // dialog carrying it, and once the reward is removed and refetched it opens nothing again.
        // drain clears dialogs started by the other steps, so only refresh's own start is seen.
        game.refresh();
        assertTrue(quiet());
        grantReward();
        drain();
        game.refresh();
        Intent dialog = nextDialog();
        assertEquals(ShareActivateRewardDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(1.5, ((FissionReward) dialog.getSerializableExtra(ShareDialogBuilder.REWARD)).getUnrewardBalance(), 0);
        server.fission.remove("rewards");
        manager.downloader.refresh(app);
        Server.await(() -> !manager.isRewardReady());
        drain();
        game.refresh();
        assertTrue(quiet());
    }

    @Test
    public void rewardsListTheCrossPromotedGames() {
        // The rewards list holds the cross-promoted games from the state, so the first is Game
        // Two; when the feature is disabled the list is empty.
        assertEquals("Game Two", game.getRewards().get(0).getName());
        game.setEnabled(false);
        assertTrue(game.getRewards().isEmpty());
    }

    @Test
    public void closeShowsTheSuccessDialogOnceADay() throws Exception {
        // The first close opens the success dialog with the 100 minimum and the 2.5 wallet
        // formatted as money; an immediate second close opens nothing.
        game.close();
        idle(200);
        Intent dialog = nextDialog();
        assertEquals(ShareSuccessDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(ActivityHelper.formatMoney(100), dialog.getStringExtra(ShareDialogBuilder.MIN_TEXT));
        assertEquals(ActivityHelper.formatMoney(2.5), dialog.getStringExtra(ShareDialogBuilder.WALLET_TEXT));
        game.close();
        idle(200);
        assertTrue(quiet());
    }

    @Test
    public void resetAnimatesTheIconWhenTheEntryFileIsCached() throws Exception {
        // The entry file is downloaded into the external cache. While it exists, reset tells
        // listeners showIconAnimation 1; after it is deleted, another reset adds no animation.
        File entry = new File(app.getExternalCacheDir(), "entry.json");
        Server.await(entry::isFile);
        quiet(); // lets a second download of the file, already under way, end before the delete
        game.addListener(view);
        told.clear();
        game.reset();
        assertTrue(told.contains("showIconAnimation 1"));
        entry.delete();
        game.reset();
        assertEquals(1, told.stream().filter(t -> t.startsWith("showIconAnimation")).count());
    }

    @Test
    public void removedResultCallbacksAreNotTold() throws Exception {
        // A duplicate add and a null add still give one result per update, and once the view is
        // removed it hears nothing from the next update.
        game.addResultCallback(view);
        game.addResultCallback(view);
        game.addResultCallback(null);
        game.updateFissionState(1);
        Server.await(() -> !told.isEmpty());
        assertEquals(1, told.size());
        game.removeResultCallback(view);
        game.updateFissionState(1);
        Thread.sleep(200);
        Server.await(() -> false);
        assertEquals(1, told.size());
    }

    @Test
    public void configLoadsTheRedPacketAndAChangeFetchesTheState() throws Exception {
        // The exit file downloaded during start must read back as exactly the served text.
        File exit = new File(app.getExternalCacheDir(), "exit.json");
        Server.await(() -> server.files.get("exit.json").equals(read(exit)));
        assertEquals(server.files.get("exit.json"), read(exit));
        game.addListener(view);
        told.clear();
        // A request for an unrelated id, then one for the empty id, after which listeners are told
        // the switch state again with the 100 minimum.
        server.configs.put("other", "1");
        AbManager.getInstance().sendRequest(AbManager.getInstance().getConfigId("other"));
        AbManager.getInstance().sendRequest(AbManager.getInstance().getConfigId(""));
        Server.await(() -> !told.isEmpty());
        assertTrue(told.contains("onFissionSwitchStateChange true true 100.0"));

        // A reward under key 3 is served. After the manager is reset and lastVersion is removed
        // from RewardState's preferences, a config change makes the manager fetch the state again
        // and report the reward ready.
        server.fission.put("rewards", new JSONObject("{\"3\":{\"unrewardBalance\":2}}"));
        manager.reset();
        app.getSharedPreferences(RewardState.PREFS, 0).edit().remove("lastVersion").commit();
        manager.onConfigChanged(RemoteConfig.getInstance(app));
        Server.await(manager::isRewardReady);
        assertTrue(manager.isRewardReady());
    }

    /**
     * Reads the whole file as UTF-8. A missing or unreadable file reads as an empty string, so the
     * await keeps polling until the download lands.
     */
    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void loadingAndDialogPagesAreCounted() {
        // The loading dialog shows, then is dismissed. An open ShareSuccessDialog counts as a page
        // and is the top activity, and runIfAbsent refuses that class while it is open. After the
        // page is destroyed no pages remain, but isDelayed stays true until 1.1 s of looper time
        // pass.
        DialogManager dialogs = DialogManager.getInstance();
        dialogs.showLoading(activity, 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialogs.dismissLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ActivityController<ShareSuccessDialog> open = Robolectric.buildActivity(ShareSuccessDialog.class).setup();
        assertTrue(dialogs.hasPages());
        assertSame(open.get(), dialogs.getTopActivity(activity));
        assertFalse(dialogs.runIfAbsent(ShareSuccessDialog.class, () -> fail()));
        open.destroy();
        assertFalse(dialogs.hasPages());
        assertTrue(dialogs.isDelayed());
        idle(1100);
        assertFalse(dialogs.isDelayed());
    }

    @Test
    public void shareBridgeStartsAndStopsTheFeatureWithTheActivity() throws Exception {
        // The controller is destroyed first, so the share bridge's OnActivityCreate starts the
        // feature over. Its app listener is told the switch state, setAppCurrency stores the ratio
        // 500 in AppPreferences, and OnActivityDestroy leaves the helper without an activity.
        game.onDestroy();
        ShareMgr.sInstance.OnActivityCreate(activity);
        ShareMgr.sInstance.AddFissionAppListener(view);
        Server.await(() -> !told.isEmpty());
        assertEquals("onFissionSwitchStateChange true true 100.0", told.get(0));
        FissionSDKAPI.getInstance().setAppCurrency("coin", 1f, 500);
        assertEquals(500.0, new AppPreferences(app).getRatio(), 0);
        ShareMgr.sInstance.OnActivityDestroy();
        Server.await(() -> false);
        assertFalse(game.getHelper().checkActivity());
    }

    @Test
    public void storesKeepTheirValuesAndTheUserId() {
        // The user id is non-empty and a new AppPreferences returns the same one, so it is
        // persisted rather than made per instance. PrefsStore keeps count and timestamp, and
        // setting the timestamp resets the stored count to 0.
        AppPreferences prefs = new AppPreferences(app);
        String userId = prefs.getUserId();
        assertFalse(userId.isEmpty());
        assertEquals(userId, new AppPreferences(app).getUserId());
        prefs.setCount(3);
        assertEquals(3, new AppPreferences(app).getCount());
        PrefsStore store = new PrefsStore(app);
        store.saveCount(4);
        assertEquals(4, store.getCount());
        store.setTimestamp(9L);
        assertEquals(9L, store.getTimestamp());
        assertEquals(0, store.getCount());
    }
}

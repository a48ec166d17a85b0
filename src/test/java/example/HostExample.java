/*
 * Drives the SDK end to end as a Unity game would, and prints every answer instead of asserting.
 * The server is first given an ad config for step 1 and fission wallet data. Then the rewarded ad
 * for step 1 is loaded, shown with a scene and an event is tracked. After that the fission
 * controller is enabled, given a printing view and asked for its status until the wallet has a
 * balance. Last, the bridge is destroyed. Each await runs the main looper, so posted callbacks
 * print in the order they happen.
 */
package example;

import android.app.Activity;

import com.im.fox.business.BusinessProvider;
import com.unity3d.player.UnityPlayer;
import com.zenrador.game.FissionController;
import com.zenrador.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import standin.RemoteStandIn;
import standin.Server;
import unnamed.AdBridge;
import unnamed.AdListener;
import unnamed.FissionView;

/**
 * The host example: plays the game's part. It starts the remote stand-in, lets Android create the
 * SDK's provider, sets Unity's current activity and calls the bridge and the share feature as a game
 * does, printing what comes back. Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** A game-side listener (as Unity's AndroidJavaProxy would be) that prints each call. */
    private static <T> T printing(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object methods are answered here so the proxy can sit in lists and sets: equals is
            // identity, hashCode is a constant and toString is the interface's simple name; only
            // interface calls are printed.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 1 : type.getSimpleName();
            System.out.println("  game told: " + m.getName() + (a == null ? "" : " " + Arrays.toString(a)));
            return null;
        }));
    }

    @Test
    public void playTheGame() throws Exception {
        RemoteStandIn server = Server.get();
        // Step 1 lists one TopOn rewarded video entry with placement reward-1.
        server.configs.put("ad_config", "{\"1\":{\"\":[{\"style\":\"topon_rewards_video\",\"placement\":\"reward-1\"}]}}");
        // Wallet data with a rewarded balance of 3 and a withdrawal minimum of 50; the wait near
        // the end ends once the balance is positive.
        server.fission = new org.json.JSONObject("{\"version\":\"v1\",\"data\":{\"rewardedBalance\":3,\"minimumWithdrawBalance\":50}}");
        server.configs.put("", "{\"available\":true,\"ready\":true}");

        // Building the provider through Robolectric runs its onCreate, as Android does when the
        // app starts.
        Robolectric.buildContentProvider(BusinessProvider.class).create();
        // Set before any bridge call, as it would already be set in a running Unity game.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBridge bridge = AdBridge.sInstance;
        bridge.onCreate();

        System.out.println("LoadRewardAd(1)");
        bridge.LoadRewardAd(1);
        Server.await(() -> bridge.HadCache(1));
        System.out.println("HadCache(1) -> " + bridge.HadCache(1));
        // The show comes just over one second after the fill, the same wait the show tests in
        // AdCoreTest use.
        Thread.sleep(1001);
        System.out.println("ShowRewardAd(1) -> " + bridge.ShowRewardAd(1, "{\"scene\":\"level_end\"}", printing(AdListener.class)));
        // This condition never holds, so the looper runs the full 5 s and the show's callbacks get
        // printed.
        Server.await(() -> false);

        bridge.Track(512, "level_up", "{\"level\":\"2\"}");
        System.out.println("Is(\"network\") -> " + bridge.Is("network") + ", toString() -> " + bridge);

        FissionController game = GameManager.getInstance();
        game.setEnabled(true);
        // Waits until the fission manager reports ready before the view is added and the status is
        // asked for.
        Server.await(unnamed.FissionManager.getInstance()::isReady);
        System.out.println("GameManager.addListener(view)");
        game.addListener(printing(FissionView.class));
        System.out.println("GameManager.onStatus(1)");
        game.onStatus(1);
        // Waits until the status call has given the wallet a positive balance.
        Server.await(() -> game.getWallet().getBalance() > 0);
        System.out.println("GameManager wallet balance -> " + game.getWallet().getBalance()
                + ", minimum to withdraw -> " + game.getWallet().getMinimumWithdrawBalance());
        bridge.onDestroy();
        // Idles 5 s so the work posted by the teardown runs before the test ends.
        Server.await(() -> false);
    }
}

/*
 * Robolectric tests of the Pangu adapter for AppLovin MAX, driven the way MAX calls it. Listeners
 * are dynamic proxies that append each callback's name to one shared list, plus the MAX error code
 * when the first argument is an adapter error, so each test checks the exact order of callbacks.
 * Before each test the adapter is initialized with an app id, which leaves one onCompletion entry
 * in the list. Tests that check calls clear it first, except the initialization test, which counts
 * on it. The private error mapping is reached by reflection, and the failure tracker is checked
 * against the preference keys it reads and writes.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PanguAdError;
import unnamed.RequestFailureTracker;

@RunWith(RobolectricTestRunner.class)
public class PanguAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PanguAdsMediationAdapter adapter = new PanguAdsMediationAdapter(new AppLovinSdk(activity));
    /**
     * Shared by every proxy made in one test; JUnit makes a new test instance, and so a new list,
     * for each test.
     */
    private final List<Object> calls = new ArrayList<>();

    /** A listener that records each call's name, and the MAX error code where one is given. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            // Only the first argument is checked, and only when there are arguments; an
            // InitializationStatus is not an adapter error, so onCompletion is recorded by name
            // alone.
            if (args != null && args[0] instanceof MaxAdapterError) calls.add(((MaxAdapterError) args[0]).getErrorCode());
            return null;
        }));
    }

    @Before
    public void initialize() {
        Bundle server = new Bundle();
        server.putString("app_id", "app-1");
        // The completion listener here is a recorder, so every test starts with onCompletion
        // already in the list.
        adapter.initialize(() -> server, activity, recorder(MaxAdapter.OnCompletionListener.class));
    }

    @Test
    public void initializeAnswersEveryCallAndStartsTheSdkOnce() {
        // A second call with no parameters and no activity must still answer; its status lands
        // right after the entry from the before-method, giving the two expected entries.
        adapter.initialize(() -> null, null, (status, msg) -> calls.add(status));
        assertEquals(Arrays.asList("onCompletion", MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS), calls);
        // The initialization must leave the SDK's app context set; the failure-tracker test reads
        // preferences through it.
        assertNotNull(com.pangu.android.service.PanguInitProvider.getAppContext());
    }

    @Test
    public void interstitialLoadsShowsOnceAndMapsLoadErrors() {
        calls.clear();
        MaxInterstitialAdapterListener l = recorder(MaxInterstitialAdapterListener.class);
        // Trace: the load gives Loaded; the first show gives Displayed then Hidden; the second
        // show finds nothing loaded and gives DisplayFailed with AD_NOT_READY; a load with a blank
        // zone id gives LoadFailed with BAD_REQUEST.
        adapter.loadInterstitialAd(() -> "zone-1", activity, l);
        adapter.showInterstitialAd(() -> "zone-1", activity, l);
        adapter.showInterstitialAd(() -> "zone-1", activity, l);
        adapter.loadInterstitialAd(() -> "", activity, l);
        assertEquals(Arrays.asList("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden",
                "onInterstitialAdDisplayFailed", MaxAdapterError.AD_NOT_READY.getErrorCode(),
                "onInterstitialAdLoadFailed", MaxAdapterError.BAD_REQUEST.getErrorCode()), calls);
    }

    @Test
    public void rewardedPlaysToTheRewardOrFailsWhenNotReady() {
        calls.clear();
        MaxRewardedAdapterListener l = recorder(MaxRewardedAdapterListener.class);
        adapter.loadRewardedAd(() -> "zone-2", activity, l);
        // The first show records Displayed twice, then the video start, the completion, the reward
        // and Hidden; the second show, with nothing loaded again, fails with AD_NOT_READY.
        adapter.showRewardedAd(() -> "zone-2", activity, l);
        adapter.showRewardedAd(() -> "zone-2", activity, l);
        assertEquals(Arrays.asList("onRewardedAdLoaded", "onRewardedAdDisplayed", "onRewardedAdDisplayed",
                "onRewardedAdVideoStarted", "onRewardedAdVideoCompleted", "onUserRewarded", "onRewardedAdHidden",
                "onRewardedAdDisplayFailed", MaxAdapterError.AD_NOT_READY.getErrorCode()), calls);
    }

    @Test
    public void onDestroyDropsBothAds() {
        // The first call comes before any ad exists, so destroying with nothing loaded must not
        // fail; the second must drop both loaded ads.
        adapter.onDestroy();
        adapter.loadRewardedAd(() -> "z", activity, recorder(MaxRewardedAdapterListener.class));
        adapter.loadInterstitialAd(() -> "z", activity, recorder(MaxInterstitialAdapterListener.class));
        adapter.onDestroy();
        assertNull(adapter.rewardedAd);
        assertNull(adapter.interstitialAd);
    }

    @Test
    public void toMaxErrorGroupsPanguCodes() throws Exception {
        // toMaxError is private and static, so it is fetched by reflection and invoked with a null
        // target.
        Method toMaxError = PanguAdsMediationAdapter.class.getDeclaredMethod("toMaxError", PanguAdError.class);
        toMaxError.setAccessible(true);
        // Every code in a row must map to the MAX error at the same index in expected; 42 is in no
        // named row and must map to UNSPECIFIED.
        int[][] groups = {{1001, 1010}, {2010101}, {1003, 1009, 1012, 1100}, {1004, 1011}, {1005, 1007, 1008},
                {1006, 1101}, {1099}, {42}};
        MaxAdapterError[] expected = {MaxAdapterError.NOT_INITIALIZED, MaxAdapterError.NO_FILL, MaxAdapterError.BAD_REQUEST,
                MaxAdapterError.AD_NOT_READY, MaxAdapterError.INTERNAL_ERROR, MaxAdapterError.SERVER_ERROR,
                MaxAdapterError.INVALID_LOAD_STATE, MaxAdapterError.UNSPECIFIED};
        for (int g = 0; g < groups.length; g++) {
            for (int code : groups[g]) {
                MaxAdapterError error = (MaxAdapterError) toMaxError.invoke(null, new PanguAdError(code, "m" + code));
                // Each mapped error must also carry the Pangu code and message, so 1004 gives
                // AD_NOT_READY with code 1004 and message m1004.
                assertEquals(expected[g].getErrorCode(), error.getErrorCode());
                assertEquals(code, error.getThirdPartySdkErrorCode());
                assertEquals("m" + code, error.getThirdPartySdkErrorMessage());
            }
        }
    }

    @Test
    public void failureTrackerKeepsCountsAndResetsThemOnANewDay() {
        RequestFailureTracker tracker = new RequestFailureTracker();
        // Opens the same preferences file the tracker uses, through the app context set by the
        // adapter's initialization.
        SharedPreferences prefs = com.pangu.android.service.PanguInitProvider.getAppContext().getSharedPreferences("pangu_sp", 0);
        // commit writes at once, so the tracker's first reads see 3 failures in total and 2 for
        // the day under r1.
        prefs.edit().putInt("pangu_req_failed_count_r1", 3).putInt("pangu_req_failed_count_in_day_r1", 2).commit();
        assertEquals(3, tracker.getFailureCount("r1"));
        assertEquals(2, tracker.getDailyFailureCount("r1"));
        // After recordFailure, the test expects both counts for r1 to read 0.
        tracker.recordFailure("r1");
        assertEquals(0, tracker.getFailureCount("r1"));
        assertEquals(0, tracker.getDailyFailureCount("r1"));
        // The ban time is stored under a fixed prefix followed by the request id.
        tracker.setBanTime("r1", 99L);
        assertEquals(99L, prefs.getLong("pangu_req_ban_time_r1", 0));
    }
}

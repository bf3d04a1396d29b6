/*
 * Starts MainActivity under Robolectric and checks the consent request and the interstitials
 * through the log lines they write, read back with ShadowLog. The InterstitialAds fields are
 * static, so reset clears them before each test; otherwise one test's ads and loading flags would
 * reach the next. Ad requests here always end in no fill. Each load therefore shows as one
 * Interstitial requested line, and the loading flag drops once the main looper runs.
 */
package com.dorbero.ronaldostats;

import static app.stats.StatsLoadTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import app.media.AdEventRunnable;
import app.media.StatsFragment;

import app.media.InterstitialAds;

import consent.ConsentComponents;
import consent.ConsentState;
import consent.ErrorInfo;
import consent.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tasks.IndexedTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    @Before
    public void reset() {
        InterstitialAds.statsAd = InterstitialAds.splashAd = InterstitialAds.imageAd = null;
        InterstitialAds.statsAdLoading = InterstitialAds.imageAdLoading = false;
    }

    /**
     * True when any line under tag has exactly that priority and contains text as a substring, so
     * part of a message is enough to match.
     */
    static boolean logged(String tag, int level, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.type == level && l.msg.contains(text));
    }

    /**
     * Counts Interstitial requested lines under the Ads tag. Tests compare it with a count taken
     * just before they act, because earlier steps have already logged some.
     */
    static long adRequests() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Interstitial requested")).count();
    }

    @Test
    public void consentRequestReachesSuccessOnItsExecutor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConsentState state = (ConsentState) ((Provider) ConsentComponents.from(activity).informationProvider).get();
        assertTrue(state.requested);
        await(() -> logged("my_log", Log.DEBUG, "Consent info updated, no form required"));
        assertTrue(logged("Ads", Log.DEBUG, "Banner failed to load"));
    }

    @Test
    public void consentFailureIsLoggedByWarningLogger() throws Exception {
        // IndexedTask.failure is static and set before setup. The test expects the consent request
        // made while the activity starts to fail with this error, logged as code, colon, message.
        IndexedTask.failure = new ErrorInfo(2, "Network unavailable");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> logged("my_log", Log.WARN, "2: Network unavailable"));
        assertFalse(logged("my_log", Log.DEBUG, "Consent info updated"));
    }

    @Test
    public void statsInterstitialIsAskedForAgainAfterEachNoFill() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StatsFragment stats = activity.homeFragment;
        long before = adRequests();
        AutoCompleteTextView category = stats.binding.categoryDropdown;
        ListView list = new ListView(activity);
        list.setAdapter(category.getAdapter());
        // Two rounds: each dropdown choice must set statsAdLoading and add exactly one request.
        // The idle that delivers the no-fill must then clear the flag again.
        for (int i = 1; i <= 2; i++) {
            category.getOnItemClickListener().onItemClick(list, null, 0, 0);
            assertTrue(InterstitialAds.statsAdLoading);
            shadowOf(Looper.getMainLooper()).idle();
            // the no-fill answer cleared the loading flag, so the next choice asks again
            assertFalse(InterstitialAds.statsAdLoading);
            assertEquals(before + i, adRequests());
        }
        // Closing the ad through AdEventRunnable with 1 must ask for one more interstitial and
        // leave stats.adManager null.
        new AdEventRunnable(1, stats).notifyAdClosed();
        assertEquals(before + 3, adRequests());
        assertNull(stats.adManager);

        // the image interstitial is asked for once while it loads
        InterstitialAds.loadImageAd(activity);
        InterstitialAds.loadImageAd(activity);
        assertEquals(before + 4, adRequests());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(InterstitialAds.imageAd == null && !InterstitialAds.imageAdLoading);
    }
}

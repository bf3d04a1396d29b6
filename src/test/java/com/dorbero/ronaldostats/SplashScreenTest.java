/*
 * Starts the splash screen, waits for it to finish and checks that it opened MainActivity. It then
 * checks that the AdsInitializer singleton starts the ads SDK only once. A second splash must keep
 * the same service listener, not be initializing, and leave no listeners queued.
 */
package com.dorbero.ronaldostats;

import static app.stats.StatsLoadTaskTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import mobileads.AdsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashStartsAdsOnceThenOpensMainActivity() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AdsInitializer ads = AdsInitializer.getInstance();
        // the no-fill answer of the splash interstitial lets LaunchTask go on before its 10 s bound
        await(splash::isFinishing);
        assertTrue(splash.initialized);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        await(() -> ads.initialized);
        // Kept to compare by identity after the second splash.
        Object listener = ads.service.listener;
        // a second splash finds the SDK started and does not start it again
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertTrue(ads.service.listener == listener && !ads.initializing && ads.listeners.isEmpty());
    }
}

package com.dorbero.ronaldostats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import mobileads.AdsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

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
        Object listener = ads.service.listener;
        // a second splash finds the SDK started and does not start it again
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertTrue(ads.service.listener == listener && !ads.initializing && ads.listeners.isEmpty());
    }
}

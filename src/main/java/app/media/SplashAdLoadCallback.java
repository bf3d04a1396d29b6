package app.media;

import adsdk.AdLoadError;

import com.dorbero.ronaldostats.SplashScreen;
import com.google.android.gms.internal.measurement.C1_2;

import interstitial.AdManager;
import interstitial.InterstitialLoadCallback;

public final class SplashAdLoadCallback extends InterstitialLoadCallback {
    public final SplashScreen splash;
    public SplashAdLoadCallback(SplashScreen splash){
        super();
        this.splash = splash ;
    }

    /**
     * Either outcome sets initialized. A failed load stores null in C1_2.d.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        C1_2.d = null;
        this.splash.initialized = true;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        C1_2.d = (AdManager) ad;
        this.splash.initialized = true;
    }
}

/*
 * Load callback for the splash interstitial. A loaded ad goes into InterstitialAds.splashAd, and
 * the SplashScreen given at construction has its initialized flag set once the load ends.
 */
package app.media;

import adsdk.AdLoadError;

import com.dorbero.ronaldostats.SplashScreen;

import interstitial.AdManager;
import interstitial.InterstitialLoadCallback;

public final class SplashAdLoadCallback extends InterstitialLoadCallback {
    public final SplashScreen splash;
    public SplashAdLoadCallback(SplashScreen splash){
        super();
        this.splash = splash ;
    }

    /**
     * Either outcome sets initialized. A failed load stores null in InterstitialAds.splashAd.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        InterstitialAds.splashAd = null;
        this.splash.initialized = true;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The loaded object is cast to AdManager, and any other type throws before initialized is
        // set.
        InterstitialAds.splashAd = (AdManager) ad;
        this.splash.initialized = true;
    }
}

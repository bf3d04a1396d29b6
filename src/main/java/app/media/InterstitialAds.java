/*
 * Holds the app-wide interstitial ads and their loading flags as static state. Each load method
 * asks AdManager for an ad only when its slot is empty and no request is pending. AdLoadCallback
 * is given 0 for the stats slot and 1 for the image slot.
 */
package app.media;

import adrequest.AdLoadRequest;

import android.app.Activity;

import handlers.IndexedHandler;

import interstitial.AdManager;

/**
 * The app's interstitial slots: the splash ad, the stats ad (loading while statsAdLoading) and the
 * image ad (loading while imageAdLoading).
 */
public final class InterstitialAds {
    public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    public static AdManager statsAd;
    public static AdManager splashAd;
    public static AdManager imageAd;
    public static boolean statsAdLoading;
    public static boolean imageAdLoading;

    /** Returns the ready stats ad, asking for one when there is none and none is loading. */
    public static AdManager loadStatsAd(Activity activity) {
        if (statsAd == null && !statsAdLoading) {
            // The flag is set before the request, so a second call while this one is pending sends
            // no duplicate.
            statsAdLoading = true;
            AdManager.load(activity, AD_UNIT, new AdLoadRequest(new IndexedHandler(8)), new AdLoadCallback(0));
        }
        // Returns whatever ad is stored now, which is null while none has been stored.
        return statsAd;
    }

    /** Asks for the image ad when there is none and none is loading. */
    public static void loadImageAd(Activity activity) {
        if (imageAd == null && !imageAdLoading) {
            imageAdLoading = true;
            AdManager.load(activity, AD_UNIT, new AdLoadRequest(new IndexedHandler(8)), new AdLoadCallback(1));
        }
    }
}

/*
 * Keeps interstitial load results in static fields of InterstitialAds. A success stores the loaded
 * ad and clears the matching loading flag. A failure clears both the ad slot and the flag, and
 * logs the error message.
 */
package app.media;

import adsdk.AdLoadError;

import android.util.Log;

import interstitial.AdManager;
import interstitial.InterstitialLoadCallback;

/**
 * Kind 0 manages InterstitialAds.statsAd and statsAdLoading; every other kind manages
 * InterstitialAds.imageAd and imageAdLoading.
 */
public final class AdLoadCallback extends InterstitialLoadCallback {
    public final int kind;
    public AdLoadCallback(int n){
        super();
        this.kind = n ;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (this.kind){
            default:{
                // Leaving the slot null makes later show paths, such as ImageClickListener and
                // ImageDownloadTask, start a new load instead of showing an ad.
                InterstitialAds.imageAdLoading = false;
                InterstitialAds.imageAd = null;
                Log.d("logy1", (String)error.message);
                return;
            }
            case 0:{
                InterstitialAds.statsAdLoading = false;
                InterstitialAds.statsAd = null;
                Log.d("logy1", (String)error.message);
                return;
            }

        }
    }

    @Override
    public final void onAdLoaded(Object o) {
        switch (this.kind){
            default:{
                InterstitialAds.imageAd = (AdManager) o;
                InterstitialAds.imageAdLoading = false;
                return;
            }
            case 0:{
                InterstitialAds.statsAd = (AdManager) o;
                InterstitialAds.statsAdLoading = false;
                return;
            }
        }
    }
}

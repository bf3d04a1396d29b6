package app.media;

import adsdk.FullScreenCallback;

/**
 * Kind 0 clears InterstitialAds.splashAd when the ad closes; every other kind clears
 * InterstitialAds.statsAd.
 */
public final class AdResetRunnable extends FullScreenCallback {
    public final int kind;
    public AdResetRunnable(int n) {
        super();
        this.kind = n;
    }

    @Override
    public final void notifyAdClosed() {
        switch (this.kind){
            default:{
                InterstitialAds.statsAd = null;
                return;
            }
            case 0:{
                InterstitialAds.splashAd = null;
                return;
            }

        }
    }

    @Override
    public void notifyAdFailedToShow() {
        // Only kind 1 clears InterstitialAds.statsAd on a failure to show; kind 0 leaves
        // InterstitialAds.splashAd as it is.
        switch (this.kind){
            default:{
                return;
            }
            case 1:{
                InterstitialAds.statsAd = null;
                return;
            }
        }
    }
}

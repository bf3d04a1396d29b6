// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package interstitial;

import adsdk.AdLoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdFailedToLoad(AdLoadError error);

    public abstract void onAdLoaded(Object ad);
}

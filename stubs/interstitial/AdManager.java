// Stand-in for the ads SDK's interstitial ad (InterstitialAd).
package interstitial;

import adrequest.AdLoadRequest;
import adsdk.AdLoadError;
import adsdk.FullScreenCallback;
import adutil.AdLog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdManager {
    public FullScreenCallback callback;

    /** Asks for an interstitial; the stand-in has no ad server, so it answers no fill on the main looper. */
    public static void load(Context context, String adUnitId, AdLoadRequest request, InterstitialLoadCallback loadCallback) {
        AdLog.debug("Interstitial requested for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(new AdLoadError("No fill.")));
    }

    public void setContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** No creative can be shown by the stand-in: the callback hears a failure to show. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.notifyAdFailedToShow();
        }
    }
}

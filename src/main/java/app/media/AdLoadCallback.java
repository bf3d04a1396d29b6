package app.media;

import adsdk.AdLoadError;

import android.util.Log;

import com.google.android.gms.internal.measurement.C1_2;

import interstitial.AdManager;
import interstitial.InterstitialLoadCallback;

/**
 * Kind 0 manages C1_2.c and f_2; every other kind manages C1_2.e and g_2.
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
                C1_2.g_2 = false;
                C1_2.e = null;
                Log.d("logy1", (String)error.message);
                return;
            }
            case 0:{
                C1_2.f_2 = false;
                C1_2.c = null;
                Log.d("logy1", (String)error.message);
                return;
            }

        }
    }

    @Override
    public final void onAdLoaded(Object o) {
        switch (this.kind){
            default:{
                // Both outcomes reset the flag to false.
                C1_2.e = (AdManager) o;
                C1_2.g_2 = false;
                return;
            }
            case 0:{
                C1_2.c = (AdManager) o;
                C1_2.f_2 = false;
                return;
            }
        }
    }
}

/*
 * Handles full-screen ad events for three kinds of owner, chosen by the kind field. For kinds 0
 * and 1, a close or a failure to show drops the used ad from InterstitialAds and requests a new
 * one. The target is a FullImage activity for kind 0 and a StatsFragment for kind 1. Kind 2 is set
 * by the adapter constructor and forwards close and open events to a MediationListener cast to Rq.
 * Before forwarding, it checks that the call is on the main thread and logs the event. A
 * RemoteException from the forwarded call is logged as a warning and not rethrown.
 */
package app.media;

import adutil.AdLog;

import adsdk.FullScreenCallback;

import android.os.RemoteException;

import checks.StateChecks;

import com.dorbero.ronaldostats.FullImage;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.Ya;

import mediation.MediationListener;

public final class AdEventRunnable extends FullScreenCallback {
    public final int kind;
    public final Object target;
    /**
     * Used for kinds 0 and 1. The handlers cast target without a check, so it must be a FullImage
     * for kind 0 and a StatsFragment for kind 1.
     */
    public AdEventRunnable(int n,Object o) {
        super();
        this.kind = n ;
        this.target = o ;
    }

    @Override
    public final void notifyAdClosed() {
        switch (this.kind){
            default:{
                // This branch runs for kind 2 and for any kind other than 0 or 1, so the target
                // must be an Rq or this cast throws ClassCastException.
                Rq rq = (Rq) ((MediationListener)this.target);
                // getClass() throws NullPointerException on a null target before any logging or
                // forwarding happens.
                rq.getClass();
                StateChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    // keeps the RemoteException catch legal; the call below declares none
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ya)rq.x).b();
                }
                catch(RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
            // Clears InterstitialAds.imageAd before calling InterstitialAds.loadImageAd with the
            // activity. Failure to show does the
            // same.
            case 0: {
                InterstitialAds.imageAd = null;
                InterstitialAds.loadImageAd((FullImage)this.target);
                return;
            }
            case 1: {
                InterstitialAds.statsAd = null;
                // The fragment's adManager is replaced with a fresh InterstitialAds.loadStatsAd result
                // once InterstitialAds.statsAd is
                // cleared.
                StatsFragment statFragment = (StatsFragment) this.target;
                statFragment.adManager = InterstitialAds.loadStatsAd(statFragment.getActivity());
                return;
            }
        }
    }

    /**
     * Kind 2 is fixed here. Only this constructor builds an instance that reaches the forwarding
     * branches.
     */
    public AdEventRunnable(AbstractAdViewAdapter abstractAdViewAdapter,MediationListener listener) {
        super();
        this.kind = 2 ;
        this.target = listener;
    }
    /**
     * Kinds 0 and 1 recover the same way as on a close, so an ad that could not be shown is still
     * replaced. Kind 2 and every other kind do nothing.
     */
    @Override
    public void notifyAdFailedToShow() {
        switch (this.kind){
            default:{
                return;
            }
            case 0:{
                InterstitialAds.imageAd = null;
                InterstitialAds.loadImageAd((FullImage)this.target);
                return;
            }
            case 1:{
                InterstitialAds.statsAd = null;
                StatsFragment statFragment = (StatsFragment) this.target;
                statFragment.adManager = InterstitialAds.loadStatsAd(statFragment.getActivity());
                return;
            }

        }
        }

    @Override
    public void notifyAdOpened() {
        // Only kind 2 reacts to an open. The interstitial kinds 0 and 1 wait for the close or the
        // failure.
        switch (this.kind){
            default:{
                return;
            }
            case 2:{
                // As in notifyAdClosed, a null or wrongly typed target fails before the
                // main-thread check.
                Rq rq = (Rq) ((MediationListener)this.target);
                rq.getClass();
                StateChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    // keeps the RemoteException catch legal; the call below declares none
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ya)rq.x).a();
                }
                catch(RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", ((Throwable)e));
                }
                return;

            }
        }
    }
}

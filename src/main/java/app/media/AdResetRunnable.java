package app.media;

import adsdk.FullScreenCallback;

import com.google.android.gms.internal.measurement.C1_2;

/**
 * Kind 0 clears C1_2.d when the ad closes; every other kind clears C1_2.c.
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
                C1_2.c = null;
                return;
            }
            case 0:{
                C1_2.d = null;
                return;
            }

        }
    }

    @Override
    public void notifyAdFailedToShow() {
        // Only kind 1 clears C1_2.c on a failure to show; kind 0 leaves C1_2.d as it is.
        switch (this.kind){
            default:{
                return;
            }
            case 1:{
                C1_2.c = null;
                return;
            }
        }
    }
}

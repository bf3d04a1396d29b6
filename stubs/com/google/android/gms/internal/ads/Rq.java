// Stand-in for the ads SDK's mediation interstitial listener that forwards to its remote listener.
package com.google.android.gms.internal.ads;

import mediation.MediationListener;

public class Rq implements MediationListener {
    /** The remote listener (a Ya). */
    public final Object x;

    public Rq(Ya remote) {
        this.x = remote;
    }
}

// Stand-in for the ads SDK's remote interstitial listener (opened, closed).
package com.google.android.gms.internal.ads;

public interface Ya {
    void a();

    void b();
}

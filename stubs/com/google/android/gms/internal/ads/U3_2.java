// Stand-in for the ads SDK's URL load error listener.
package com.google.android.gms.internal.ads;

public interface U3_2 {
    void b(V3_2 error);
}

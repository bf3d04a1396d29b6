// Stand-in for the ads SDK's URL load error.
package com.google.android.gms.internal.ads;

public class V3_2 extends Exception {
    public V3_2(String message) {
        super(message);
    }
}

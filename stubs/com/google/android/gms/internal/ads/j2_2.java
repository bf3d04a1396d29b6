// Stand-in for the event transport's HTTP response: status, redirect target, next-request time.
package com.google.android.gms.internal.ads;

import java.net.URL;

public class j2_2 {
    public final int status;
    public final URL redirect;
    public final long nextRequestMillis;

    public j2_2(int status, URL redirect, long nextRequestMillis) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}

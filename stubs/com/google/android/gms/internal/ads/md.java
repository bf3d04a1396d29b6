// Stand-in for a merged SDK builder; kind 18 is the client-metrics builder (window, per-source metrics, storage, namespace).
package com.google.android.gms.internal.ads;

import java.util.List;

public class md {
    public final int kind;
    public Object x;
    public List y;
    public Object z;
    public String A;

    public md(int kind) {
        this.kind = kind;
    }
}

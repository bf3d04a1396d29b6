// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class W7 {
    public static final R7 hb = new R7("gads:init:init_on_bg_thread", Boolean.TRUE);
    public static final R7 yb = new R7("gads:lmd_overlay:keep_first_id", Boolean.FALSE);

    /** Loads the flags; the stand-in has no served flags, so each keeps its default. */
    public static void a(Context context) {
    }
}

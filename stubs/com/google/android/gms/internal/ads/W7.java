// Stand-in for the ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import adconfig.AdConfig;

import android.content.Context;
import android.content.SharedPreferences;

public class W7 {
    public static final R7 hb = new R7("gads:init:init_on_bg_thread", Boolean.TRUE);
    public static final R7 yb = new R7("gads:lmd_overlay:keep_first_id", Boolean.FALSE);

    /** Reads flag values stored for this app over the defaults. */
    public static void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("google_ads_flags", 0);
        for (R7 flag : new R7[] {hb, yb}) {
            if (prefs.contains(flag.name)) {
                AdConfig.instance.flags.put(flag, prefs.getBoolean(flag.name, false));
            }
        }
    }
}

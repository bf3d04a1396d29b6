// Stand-in for the ads SDK's start-up flags.
package com.google.android.gms.internal.ads;

public class u8 {
    public static final R7 a = new R7("gads:init:background_executor", Boolean.TRUE);
    public static final R7 b = new R7("gads:init:secondary_executor", Boolean.FALSE);
}

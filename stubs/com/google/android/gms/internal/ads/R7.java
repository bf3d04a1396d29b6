// Stand-in for an ads SDK flag: a name and its default value.
package com.google.android.gms.internal.ads;

import adconfig.AdConfig;

public class R7 {
    public final String name;
    public final Object value;

    public R7(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The flag's current value in the flag store. */
    public Object p() {
        return AdConfig.instance.flags.get(this);
    }
}

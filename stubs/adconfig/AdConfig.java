// Stand-in for the ads SDK's flag store.
package adconfig;

import com.google.android.gms.internal.ads.R7;

import java.util.HashMap;

public class AdConfig {
    public static final AdConfig instance = new AdConfig();

    /** Flag values set at run time; a flag not set reads its default. */
    public final HashMap<R7, Object> flags = new HashMap<R7, Object>() {
        @Override
        public Object get(Object flag) {
            return containsKey(flag) ? super.get(flag) : ((R7) flag).value;
        }
    };
}

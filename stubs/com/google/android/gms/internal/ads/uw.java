// Stand-in for the ads SDK's network failure callback.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.util.Map;

public interface uw {
    void h(String label, int code, IOException error, byte[] body, Map headers);
}

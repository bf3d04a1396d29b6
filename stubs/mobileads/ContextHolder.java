// Stand-in for the ads SDK's context-holding helpers made at start-up.
package mobileads;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

// Stand-in for the ads SDK's context-holding helpers made at start-up (the stand-in keeps nothing).
package mobileads;

import android.content.Context;

public class ContextHolder {
    public ContextHolder(Context context) {
    }
}

// Stand-in for androidx EdgeToEdge: the window draws behind the system bars.
package androidx.activity;

import android.app.Activity;

public class EdgeToEdge {
    public static void enable(Activity activity) {
        // AndroidX enable also makes the system bars transparent.
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}

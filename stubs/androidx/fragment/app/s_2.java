// Stand-in for FragmentActivity's host callbacks (shrunk name s_2): holds the activity and its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class s_2 {
    public final Activity activity;
    public final F_2 z;

    public s_2(Activity activity) {
        this.activity = activity;
        this.z = new F_2(this);
    }
}

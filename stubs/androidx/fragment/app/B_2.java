// Stand-in for androidx ActivityResultContracts (shrunk name B_2); kind 2 is RequestPermission.
package androidx.fragment.app;

import android.app.Activity;

public class B_2 {
    /** Only kind 2 (RequestPermission) is made. */
    public B_2(int kind) {
    }

    /** Launches the request for the permission named by input. */
    public void a(Activity activity, int requestCode, Object input) {
        activity.requestPermissions(new String[] {(String) input}, requestCode);
    }

    /** parseResult: granted or not. */
    public Object b(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == 0;
    }
}

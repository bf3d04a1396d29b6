// Stand-in for androidx ActivityResultContracts; kind 2 is RequestPermission.
package androidx.activity.result.contract;

import android.app.Activity;

public class ActivityResultContract {
    /** Only kind 2 (RequestPermission) is made. */
    public ActivityResultContract(int kind) {
    }

    /** Launches the request for the permission named by input. */
    public void launch(Activity activity, int requestCode, Object input) {
        activity.requestPermissions(new String[] {(String) input}, requestCode);
    }

    /** Granted or not. */
    public Object parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == 0;
    }
}

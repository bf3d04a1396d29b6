// Stand-in for androidx ActivityResultRegistry as the activity implements it.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityResultRegistry {
    /** key -> request code */
    public final HashMap mKeyToRc = new HashMap();
    /** keys launched and waiting for their result */
    public final ArrayList mLaunchedKeys = new ArrayList();
    final HashMap<Integer, Object[]> registered = new HashMap<>();
    final Activity activity;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Activity owner, ActivityResultContract contract, ActivityResultCallback callback) {
        // Sequential codes from 0x10000 here; AndroidX draws random unused codes at or above
        // 0x10000 and keeps an already registered key's code.
        int requestCode = 0x10000 + mKeyToRc.size();
        mKeyToRc.put(key, requestCode);
        registered.put(requestCode, new Object[] {key, contract, callback});
        return new ActivityResultLauncher(this, key, contract);
    }

    /** The contract starts the request through the activity. */
    public void onLaunch(int requestCode, ActivityResultContract contract, Object input) {
        contract.launch(activity, requestCode, input);
    }

    /** The launched key is done and its callback gets the contract's output. */
    public void dispatchResult(int requestCode, int[] grantResults) {
        Object[] entry = registered.get(requestCode);
        mLaunchedKeys.remove(entry[0]);
        ((ActivityResultCallback) entry[2]).onActivityResult(((ActivityResultContract) entry[1]).parseResult(grantResults));
    }
}

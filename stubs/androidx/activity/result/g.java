// Stand-in for androidx ActivityResultRegistry (shrunk name g) as the activity implements it.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.B_2;

import java.util.ArrayList;
import java.util.HashMap;

public class g {
    /** key -> request code */
    public final HashMap b = new HashMap();
    /** keys launched and waiting for their result */
    public final ArrayList d = new ArrayList();
    final HashMap<Integer, Object[]> registered = new HashMap<>();
    final Activity activity;

    public g(Activity activity) {
        this.activity = activity;
    }

    /** register */
    public c c(String key, Activity owner, B_2 contract, ActivityResultCallback callback) {
        int requestCode = 0x10000 + b.size();
        b.put(key, requestCode);
        registered.put(requestCode, new Object[] {key, contract, callback});
        return new c(this, key, contract);
    }

    /** onLaunch: the contract starts the request through the activity. */
    public void b(int requestCode, B_2 contract, Object input) {
        contract.a(activity, requestCode, input);
    }

    /** dispatchResult: the launched key is done and its callback gets the contract's output. */
    public void a(int requestCode, int[] grantResults) {
        Object[] entry = registered.get(requestCode);
        d.remove(entry[0]);
        ((ActivityResultCallback) entry[2]).onActivityResult(((B_2) entry[1]).b(grantResults));
    }
}

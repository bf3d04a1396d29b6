// Stand-in for AppCompatActivity (the FragmentActivity and ComponentActivity parts the app reaches).
package compat;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseActivity extends Activity {
    /** mFragments.mHost.mFragmentManager is the fragment manager. */
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);
    /** The suffix of registry keys. */
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Always calls super; ComponentActivity calls it only when the registry's dispatch finds
        // no launcher.
        mActivityResultRegistry.dispatchResult(requestCode, grantResults);
    }
}

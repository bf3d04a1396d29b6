// Stand-in for AppCompatActivity (FragmentActivity + ComponentActivity parts the app reaches by shrunk names).
package compat;

import android.app.Activity;

import androidx.activity.result.g;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.s_2;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseActivity extends Activity {
    /** mFragments: O.x is the host whose z is the fragment manager. */
    public final FragmentController O = new FragmentController(new s_2(this));
    /** The activity-result registry. */
    public final g G_2 = new g(this);
    /** nextLocalRequestCode, the suffix of registry keys. */
    public final AtomicInteger F = new AtomicInteger();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        G_2.a(requestCode, grantResults);
    }
}

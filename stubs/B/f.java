// Stand-in for androidx ContextCompat (shrunk name B.f): a = checkSelfPermission.
package B;

import android.content.Context;

public class f {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

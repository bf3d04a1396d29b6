// Stand-in for the SDKs' Preconditions.
package checks;

import android.os.Looper;

public class StateChecks {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String message) {
        checkState(message, Looper.myLooper() == Looper.getMainLooper());
    }
}

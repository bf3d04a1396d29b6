// Stand-in for FCM's WakeLockHolder (plain messaging-SDK stand-in).
package messaging;

import android.content.Intent;

public final class WakefulIntents {
    /** Ends a wakeful intent; this stand-in takes no wake locks, so none is left to release. */
    public static void complete(Intent intent) {
    }
}

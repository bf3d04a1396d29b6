// Stand-in for androidx ViewCompat.performReceiveContent.
package contentinfo;

import android.view.ContentInfo;
import android.view.View;

import viewcompat.ContentCompat;

import wrappers.ContentInfoWrapper;

public final class ContentReceivers {
    /** Hands the payload to the view's receive-content listener; returns what it left, or null. */
    public static ContentCompat performReceiveContent(View view, ContentCompat payload) {
        // ViewCompat would first call any listener set through ViewCompat, then the view's
        // fallback receiver.
        if (!(payload.impl instanceof ContentInfoWrapper)) {
            // Below API 31 the platform has no receiver to hand it to.
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(((ContentInfoWrapper) payload.impl).info);
        return rest == null ? null : new ContentCompat(new ContentInfoWrapper(rest));
    }
}

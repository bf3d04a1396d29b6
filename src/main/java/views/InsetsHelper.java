/*
 * A static wrapper that attaches the given IndexedCallback as the view's insets listener,
 * replacing any listener set before.
 */
package views;

import android.view.View;

import callbacks.IndexedCallback;

/**
 * ViewCompat's insets part: the listener is set on the view.
 */
public final class InsetsHelper {
    public static void setListener(View view, IndexedCallback listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}

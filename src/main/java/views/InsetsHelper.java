package views;

import android.view.View;

import callbacks.IndexedCallback;

/**
 * ViewCompat's insets part: the listener is remembered in ViewState.registry and set on the view.
 */
public final class InsetsHelper {
    public static void setListener(View view, IndexedCallback listener) {
        ViewState.registry.put(view, listener);
        view.setOnApplyWindowInsetsListener(listener);
    }
}

/*
 * Serves two callback interfaces with one class. The insets listener pads the view by the
 * system-bar insets, and the consent failure listener passes the error to WarningLogger. kind is
 * ignored, so every instance behaves the same.
 */
package callbacks;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import app.media.WarningLogger;

import consent.ConsentInfoUpdateFailureListener;
import consent.ErrorInfo;

/**
 * Kind 8 is MainActivity's consent failure listener; every other kind (6, 7, 9, 10) pads its view
 * by the system-bar insets.
 */
public final class IndexedCallback implements View.OnApplyWindowInsetsListener, ConsentInfoUpdateFailureListener {
    public IndexedCallback(int kind) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onConsentInfoUpdateFailure(ErrorInfo error) {
        WarningLogger.logEntry(error);
    }
}

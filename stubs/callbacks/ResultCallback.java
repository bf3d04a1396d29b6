// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback.
package callbacks;

import android.graphics.Typeface;

/**
 * An interface here, while androidx's FontRequestCallback is a class with empty defaults.
 */
public interface ResultCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}

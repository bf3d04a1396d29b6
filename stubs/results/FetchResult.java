// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: a typeface, or a status other than 0.
package results;

import android.graphics.Typeface;

public class FetchResult {
    public final Typeface value;
    public final int status;

    public FetchResult(Typeface value, int status) {
        this.value = value;
        this.status = status;
    }
}

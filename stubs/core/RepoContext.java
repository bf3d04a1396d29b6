// Stand-in for the realtime database's Context: events run on the main looper; loggers per component.
package core;

import android.os.Handler;
import android.os.Looper;

import diagnostics.LogWrapper;

public final class RepoContext {
    public final Object eventTarget = new Handler(Looper.getMainLooper());

    public LogWrapper getLogger(String component) {
        return new LogWrapper(component);
    }
}

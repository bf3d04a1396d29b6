// Stand-in for the realtime database's LogWrapper: logs through android.util.Log, tagged with the component.
package diagnostics;

import android.util.Log;

public final class LogWrapper {
    public final String component;

    public LogWrapper(String component) {
        this.component = component;
    }

    public void warn(String message) {
        Log.w("Database", component + ": " + message);
    }

    public void log(String message, Throwable error, Object... args) {
        Log.d("Database", component + ": " + (args.length > 0 ? String.format(message, args) : message), error);
    }
}

// Stand-in for datatransport's Logging helper.
package logging;

import android.util.Log;

public final class LogUtil {
    /** The Android log tag for a transport class, cut to 23 characters. */
    public static String tag(String name) {
        String tag = "TRuntime." + name;
        // The tag is always cut here. Datatransport cuts it only below API 26.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    public static void debug(Object arg, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}

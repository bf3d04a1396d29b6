/*
 * Writes an ErrorInfo's code and message as one warning line under the my_log tag.
 */
package app.media;

import android.util.Log;

import com.dorbero.ronaldostats.MainActivity;

import consent.ErrorInfo;

public final class WarningLogger {
    public static void logEntry(ErrorInfo entry) {
        int index = MainActivity.DEFAULT_INDEX;
        Log.w("my_log", entry.code + ": " + entry.message);
    }
}

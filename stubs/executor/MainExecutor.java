// Stand-in for DefaultTaskExecutor: a lazily made main-thread handler.
package executor;

import android.os.Handler;
import android.os.Looper;

public class MainExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // This needs API 28. DefaultTaskExecutor falls back below it.
        return Handler.createAsync(looper);
    }
}

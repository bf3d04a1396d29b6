// Stand-in for androidx.core's posted font-failure runnable: hands the status to the callback.
package tasks;

import callbacks.ResultCallback;

public class FailureNotifier implements Runnable {
    private final ResultCallback callback;
    private final int status;

    public FailureNotifier(ResultCallback callback, int status, int kind) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}

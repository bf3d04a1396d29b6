// Stand-in for androidx.core's posted font-success runnable: hands the typeface to the callback.
package view;

import android.graphics.Typeface;

import callbacks.ResultCallback;

public class PostedTask implements Runnable {
    private final ResultCallback callback;
    private final Typeface typeface;

    public PostedTask(ResultCallback callback, Typeface typeface, int kind, boolean flag) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}

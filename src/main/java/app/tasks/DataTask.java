/*
 * An AsyncTask whose constructor ignores both of its arguments and whose background step returns
 * null.
 */
package app.tasks;

import android.os.AsyncTask;

/**
 * Kind 1 is built with the stats fragment, kind 2 with its loader; neither call site hands it
 * work or reads a result, so the background step does nothing.
 */
public final class DataTask extends AsyncTask {

    public DataTask(int kind, Object target) {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return null;
    }
}

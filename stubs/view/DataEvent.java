// Stand-in for the realtime database's DataEvent and CancelEvent: run, it hands the snapshot (or the error) to the listener.
package view;

import common.DataHolder;
import core.EventRegistration;
import database.QueryError;

public final class DataEvent implements Runnable {
    public final EventRegistration registration;
    public final DataHolder snapshot;
    public final QueryError error;

    public DataEvent(EventRegistration registration, DataHolder snapshot) {
        this(registration, snapshot, null);
    }

    public DataEvent(EventRegistration registration, QueryError error) {
        this(registration, null, error);
    }

    private DataEvent(EventRegistration registration, DataHolder snapshot, QueryError error) {
        this.registration = registration;
        this.snapshot = snapshot;
        this.error = error;
    }

    public void run() {
        if (error == null) registration.fire(snapshot);
        else registration.cancel(error);
    }
}

// Stand-in for the realtime database's ValueEventRegistration: a listener on a query, with the last value it was given.
package core;

import common.DataHolder;
import database.QueryError;
import database.ValueListener;
import snapshot.Node;
import view.QuerySpec;

public final class EventRegistration {
    public final Repo repo;
    /** A database.ValueListener or an observers.Observer (with events.EventListener for errors). */
    public final Object listener;
    public final QuerySpec spec;
    public Node last;

    public EventRegistration(Repo repo, Object listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    public void fire(DataHolder snapshot) {
        if (listener instanceof ValueListener) ((ValueListener) listener).onSnapshotReady(snapshot);
        else ((observers.Observer) listener).populateView(snapshot);
    }

    public void cancel(QueryError error) {
        if (listener instanceof ValueListener) ((ValueListener) listener).onResult(error);
        else if (listener instanceof events.EventListener) ((events.EventListener) listener).handleEvent(error);
    }
}

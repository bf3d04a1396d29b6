// Stand-in for the realtime database's SyncTree: the server tree, the pending writes and the listeners; each change yields the value events of the listeners whose data changed.
package core;

import java.util.ArrayList;
import java.util.List;

import common.DataHolder;
import database.DbReference;
import database.QueryError;
import snapshot.IndexedNode;
import snapshot.Node;
import view.DataEvent;

public final class SyncTree {
    public final Repo repo;
    public final WriteTree writeTree = new WriteTree(this);
    public final Persistence persistence = new Persistence();
    public final List<EventRegistration> registrations = new ArrayList<>();
    public Node serverCache;

    public SyncTree(Repo repo, Node serverCache) {
        this.repo = repo;
        this.serverCache = serverCache;
    }

    /** The server data at path with the pending writes over it. */
    public synchronized Node calcCompleteEventCache(Path path) {
        return writeTree.writes.apply(serverCache).getChild(path);
    }

    public synchronized List addEventRegistration(EventRegistration registration) {
        registrations.add(registration);
        return valueEvents(registration.spec.path);
    }

    /** Removes a write; the server keeps it unless reverted. */
    public synchronized List ackUserWrite(long writeId, boolean revert) {
        UserWrite write = writeTree.removeWrite(writeId);
        if (!revert) serverCache = serverCache.updateChild(write.path, write.node);
        return valueEvents(write.path);
    }

    /** Success raises what changed; an error cancels and removes every listener. */
    public synchronized List onListenComplete(QueryError error) {
        if (error == null) return valueEvents(new Path());
        List events = new ArrayList();
        // Firebase's SyncTree cancels only the registrations of the failed query.
        for (EventRegistration registration : registrations) events.add(new DataEvent(registration, error));
        registrations.clear();
        return events;
    }

    private List valueEvents(Path changed) {
        List events = new ArrayList();
        for (EventRegistration registration : registrations) {
            Path path = registration.spec.path;
            if (!path.contains(changed) && !changed.contains(path)) continue;
            Node node = calcCompleteEventCache(path);
            if (node.equals(registration.last)) continue;
            registration.last = node;
            DataHolder snapshot = new DataHolder(new DbReference(repo, path), new IndexedNode(node, registration.spec.params.index), 21);
            events.add(new DataEvent(registration, snapshot));
        }
        return events;
    }
}

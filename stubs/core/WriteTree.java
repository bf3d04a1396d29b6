// Stand-in for the realtime database's WriteTree: the pending writes in order, merged into writes.
package core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import database.QueryError;
import snapshot.Node;

public final class WriteTree {
    public final SyncTree syncTree;
    public final List<UserWrite> allWrites = new ArrayList<>();
    public CompoundWrite writes = CompoundWrite.EMPTY;

    public WriteTree(SyncTree syncTree) {
        this.syncTree = syncTree;
    }

    /**
     * Every write counts as visible and is merged here. The database's WriteTree takes a visible
     * flag and merges only the visible writes.
     */
    public UserWrite addOverwrite(Path path, Node node, long writeId) {
        UserWrite write = new UserWrite(path, node, writeId);
        allWrites.add(write);
        writes = writes.addWrite(path, node);
        return write;
    }

    /** Drops the write and merges the others again; returns the dropped one. */
    public UserWrite removeWrite(long writeId) {
        UserWrite removed = null;
        CompoundWrite merged = CompoundWrite.EMPTY;
        for (Iterator<UserWrite> it = allWrites.iterator(); it.hasNext(); ) {
            UserWrite write = it.next();
            if (write.writeId == writeId) {
                removed = write;
                it.remove();
            } else {
                merged = merged.addWrite(write.path, write.node);
            }
        }
        writes = merged;
        return removed;
    }

    /** The listen-complete handler of the sync tree (null error: success); returns the events to raise. */
    public List onError(QueryError error) {
        return syncTree.onListenComplete(error);
    }
}

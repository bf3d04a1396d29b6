// Stand-in for the children iterable of a database snapshot.
package database;

import java.util.Iterator;

import common.DataHolder;

public final class ChildIterable {
    /** Iterates snapshot.NamedNode. */
    public final Iterator iterator;
    public final DataHolder snapshot;

    public ChildIterable(DataHolder snapshot) {
        this.iterator = snapshot.node.iterator();
        this.snapshot = snapshot;
    }
}

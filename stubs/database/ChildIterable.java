// Stand-in for the children iterable of a database snapshot.
package database;

import java.util.Iterator;

import common.DataHolder;

public final class ChildIterable {
    /** w and x are the shrunk names of iterator (of snapshot.NamedNode) and snapshot. */
    public final Iterator iterator, w;
    public final DataHolder snapshot, x;

    public ChildIterable(DataHolder snapshot) {
        this.iterator = this.w = snapshot.x.iterator();
        this.snapshot = this.x = snapshot;
    }
}

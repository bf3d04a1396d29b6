// Stand-in for the realtime database's DataSnapshot.
package common;

import core.Path;
import database.ChildIterable;
import database.DbReference;
import snapshot.IndexedNode;

public final class DataHolder {
    /** y is the shrunk name of reference; x is the snapshot's node. */
    public final DbReference reference, y;
    public final IndexedNode x;

    public DataHolder(DbReference reference, IndexedNode node, int kind) {
        this.reference = this.y = reference;
        this.x = node;
    }

    public DataHolder child(String path) {
        return new DataHolder(reference.child(path), IndexedNode.from(x.node.getChild(new Path(path))), 21);
    }

    public boolean hasValue() {
        return !x.node.isEmpty();
    }

    public Object getValue(Class type) {
        return E3.b_2.b(x.node.getValue(), type);
    }

    /** The children in the order of the snapshot's index. */
    public ChildIterable children() {
        return new ChildIterable(this);
    }

    // The other names the callers use.
    public DataHolder e(String path) {
        return child(path);
    }

    public boolean i() {
        return hasValue();
    }

    public Object s(Class type) {
        return getValue(type);
    }

    public Object read(Class type) {
        return getValue(type);
    }

    public ChildIterable m() {
        return children();
    }
}

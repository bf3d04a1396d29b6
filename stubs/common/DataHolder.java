// Stand-in for the realtime database's DataSnapshot.
package common;

import core.Path;
import database.ChildIterable;
import database.DbReference;
import encoding.CustomClassMapper;
import snapshot.IndexedNode;

public final class DataHolder {
    public final DbReference reference;
    public final IndexedNode node;

    /**
     * The kind argument is ignored; Firebase's DataSnapshot takes only the reference and node.
     */
    public DataHolder(DbReference reference, IndexedNode node, int kind) {
        this.reference = reference;
        this.node = node;
    }

    public DataHolder child(String path) {
        return new DataHolder(reference.child(path), IndexedNode.from(node.node.getChild(new Path(path))), 21);
    }

    public boolean hasValue() {
        return !node.node.isEmpty();
    }

    public Object getValue(Class type) {
        return CustomClassMapper.convertToCustomClass(node.node.getValue(), type);
    }

    /** The children in the order of the snapshot's index. */
    public ChildIterable children() {
        return new ChildIterable(this);
    }

    public Object read(Class type) {
        return getValue(type);
    }
}

// Stand-in for the realtime database's IndexedNode: a node with the index its children iterate in.
package snapshot;

import collection.SortedNodeSet;

import java.util.Iterator;

public final class IndexedNode implements Iterable<NamedNode> {
    /** Marks a node whose children keep the node's own key order. */
    public static final SortedNodeSet UNINDEXED = new SortedNodeSet(EmptyNode.INSTANCE, KeyIndex.INSTANCE);
    public final Node node;
    public final Index index;
    public SortedNodeSet children;

    public IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node, PriorityIndex.INSTANCE);
    }

    public void ensureIndexed() {
        if (children == null) children = index == KeyIndex.INSTANCE ? UNINDEXED : new SortedNodeSet(node, index);
    }

    public Iterator<NamedNode> iterator() {
        ensureIndexed();
        return children == UNINDEXED ? node.iterator() : children.backing.iterator();
    }
}

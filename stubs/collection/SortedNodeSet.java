// Stand-in for the realtime database's sorted set of named children, ordered by an index.
package collection;

import java.util.TreeSet;

import snapshot.Index;
import snapshot.NamedNode;
import snapshot.Node;

public final class SortedNodeSet {
    public final Backing backing;

    public SortedNodeSet(Node node, Index index) {
        backing = new Backing(index);
        for (NamedNode child : node) backing.add(child);
    }

    public static final class Backing extends TreeSet<NamedNode> {
        Backing(Index index) {
            super(index);
        }

        /** The entry just before the given one, or null. */
        public Object predecessor(Object named) {
            return lower((NamedNode) named);
        }
    }
}

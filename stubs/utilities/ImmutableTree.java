// Stand-in for the realtime database's ImmutableTree: a value per path, with sorted child trees; changes make copies.
package utilities;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import core.Path;
import snapshot.ChildKey;

public final class ImmutableTree {
    public final Object value;
    public final Children children = new Children();

    public ImmutableTree(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public ImmutableTree subtree(Path path) {
        ImmutableTree tree = this;
        for (ChildKey key : path.keys) {
            tree = tree.children.get(key);
            if (tree == null) return new ImmutableTree(null);
        }
        return tree;
    }

    /** A copy where the tree at path is replaced by a single value. */
    public ImmutableTree set(Path path, Object newValue) {
        // Drops the children at path, unlike the realtime database's ImmutableTree.set, which
        // keeps them and replaces only the value there.
        if (path.isEmpty()) return new ImmutableTree(newValue);
        ImmutableTree copy = new ImmutableTree(value);
        copy.children.putAll(children);
        ChildKey front = path.keys.get(0);
        copy.children.put(front, subtree(new Path(front)).set(path.popFront(), newValue));
        return copy;
    }

    public static final class Children extends TreeMap<ChildKey, ImmutableTree> implements Iterable<Map.Entry> {
        public Iterator<Map.Entry> iterator() {
            return (Iterator) entrySet().iterator();
        }
    }
}

// Stand-in for the realtime database's Node: an immutable tree whose children iterate in key order.
package snapshot;

import core.Path;

public interface Node extends Iterable<NamedNode> {
    boolean isLeafNode();

    boolean isEmpty();

    Node getImmediateChild(ChildKey key);

    /** A copy with the immediate child replaced; an empty node removes it. */
    Node updateChild(ChildKey key, Node node);

    ChildKey predecessorOf(ChildKey key);

    /** The priority leaf, or null. */
    Node getPriority();

    /** The plain value: the leaf's value, a Map for children, null when empty. */
    Object getValue();

    /** The number of children. */
    int getChildCount();

    default Node getChild(Path path) {
        Node node = this;
        for (ChildKey key : path.keys) node = node.getImmediateChild(key);
        return node;
    }

    default Node updateChild(Path path, Node node) {
        if (path.isEmpty()) return node;
        ChildKey front = path.keys.get(0);
        return updateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }
}

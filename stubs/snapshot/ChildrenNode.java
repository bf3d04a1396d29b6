// Stand-in for the realtime database's ChildrenNode: children sorted by key, plus an optional priority.
package snapshot;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class ChildrenNode implements Node {
    public final TreeMap<ChildKey, Node> children;
    public final Node priority;

    public ChildrenNode(TreeMap<ChildKey, Node> children, Node priority) {
        this.children = children;
        this.priority = priority;
    }

    /** Visits the children in key order; with includePriority the priority too, at the place of its key. */
    public void forEachChild(HashingVisitor visitor, boolean includePriority) {
        boolean priorityDone = !includePriority || priority == null;
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            if (!priorityDone && entry.getKey().compareTo(ChildKey.PRIORITY) > 0) {
                visitor.visitChild(ChildKey.PRIORITY, priority);
                priorityDone = true;
            }
            visitor.visitChild(entry.getKey(), entry.getValue());
        }
        if (!priorityDone) visitor.visitChild(ChildKey.PRIORITY, priority);
    }

    public boolean isLeafNode() {
        return false;
    }

    public boolean isEmpty() {
        return children.isEmpty();
    }

    public Node getImmediateChild(ChildKey key) {
        // A .priority key gives EmptyNode here; ChildrenNode returns the node's priority when it
        // has one.
        Node child = children.get(key);
        return child == null ? EmptyNode.INSTANCE : child;
    }

    public Node updateChild(ChildKey key, Node node) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        // A .priority key becomes an ordinary child here; ChildrenNode updates the priority
        // instead.
        if (node.isEmpty()) copy.remove(key);
        else copy.put(key, node);
        return new ChildrenNode(copy, priority);
    }

    public ChildKey predecessorOf(ChildKey key) {
        return children.lowerKey(key);
    }

    public Node getPriority() {
        return priority;
    }

    public Object getValue() {
        // Always a HashMap here; ChildrenNode returns a list when all keys are integers and dense
        // enough.
        if (isEmpty()) return null;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) map.put(entry.getKey().key, entry.getValue().getValue());
        return map;
    }

    public int getChildCount() {
        return children.size();
    }

    public Iterator<NamedNode> iterator() {
        Iterator<Map.Entry<ChildKey, Node>> entries = children.entrySet().iterator();
        return new Iterator<NamedNode>() {
            public boolean hasNext() {
                return entries.hasNext();
            }

            public NamedNode next() {
                Map.Entry<ChildKey, Node> entry = entries.next();
                return new NamedNode(entry.getKey(), entry.getValue());
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildrenNode && children.equals(((ChildrenNode) o).children) && Objects.equals(priority, ((ChildrenNode) o).priority);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}

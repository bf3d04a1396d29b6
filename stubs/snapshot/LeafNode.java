// Stand-in for the realtime database's LeafNode: a string, number or boolean with an optional priority.
package snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;

public class LeafNode implements Node {
    public final Object value;
    public final Node priority;

    public LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority;
    }

    /** The text a compound hash takes for this leaf; version 2 quotes strings. */
    public String hashRepresentation(int version) {
        String text = priority == null ? "" : "priority:" + ((LeafNode) priority).hashRepresentation(version) + ":";
        if (value instanceof Number) {
            return text + "number:" + String.format("%016x", Double.doubleToLongBits(((Number) value).doubleValue()));
        }
        if (value instanceof Boolean) return text + "boolean:" + value;
        return text + "string:" + (version == 2 ? quote((String) value) : value);
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public boolean isLeafNode() {
        return true;
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Every key, .priority included, gives the empty node here, unlike the realtime database's
     * LeafNode, which answers .priority with its priority node.
     */
    public Node getImmediateChild(ChildKey key) {
        return EmptyNode.INSTANCE;
    }

    public Node updateChild(ChildKey key, Node node) {
        return node.isEmpty() ? this : new ChildrenNode(new TreeMap<>(), priority).updateChild(key, node);
    }

    public ChildKey predecessorOf(ChildKey key) {
        return null;
    }

    public Node getPriority() {
        return priority;
    }

    public Object getValue() {
        return value;
    }

    public int getChildCount() {
        return 0;
    }

    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeafNode && value.equals(((LeafNode) o).value) && Objects.equals(priority, ((LeafNode) o).priority);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

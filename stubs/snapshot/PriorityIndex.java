// Stand-in for the realtime database's PriorityIndex: no priority first, then numbers, then strings, then by key.
package snapshot;

public final class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();

    public int compare(NamedNode a, NamedNode b) {
        Object x = priority(a), y = priority(b);
        int result = rank(x) - rank(y);
        if (result == 0 && x instanceof Number) result = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (result == 0 && x instanceof String) result = ((String) x).compareTo((String) y);
        return result != 0 ? result : a.name.compareTo(b.name);
    }

    private static Object priority(NamedNode named) {
        Node priority = named.node.getPriority();
        return priority == null ? null : priority.getValue();
    }

    private static int rank(Object priority) {
        return priority == null ? 0 : priority instanceof Number ? 1 : 2;
    }
}

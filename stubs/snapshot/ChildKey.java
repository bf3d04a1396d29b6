// Stand-in for the realtime database's ChildKey: one path segment; integer keys sort first, by value.
package snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public static final ChildKey PRIORITY = new ChildKey(".priority");
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    private Integer intKey() {
        return key.matches("-?(0|[1-9]\\d{0,9})") && Long.parseLong(key) == (int) Long.parseLong(key) ? Integer.valueOf(key) : null;
    }

    @Override
    public int compareTo(ChildKey other) {
        // This stub lacks ChildKey's MIN and MAX sentinel keys, which sort before and after all
        // others.
        Integer a = intKey(), b = other.intKey();
        if (a != null && b != null) return a.compareTo(b);
        if (a != null || b != null) return a != null ? -1 : 1;
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

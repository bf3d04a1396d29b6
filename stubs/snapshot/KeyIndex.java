// Stand-in for the realtime database's KeyIndex: children ordered by key alone.
package snapshot;

public final class KeyIndex extends Index {
    public static final KeyIndex INSTANCE = new KeyIndex();

    public int compare(NamedNode a, NamedNode b) {
        return a.name.compareTo(b.name);
    }
}

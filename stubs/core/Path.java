// Stand-in for the realtime database's Path: a list of child keys.
package core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import snapshot.ChildKey;

public final class Path {
    public final List<ChildKey> keys;

    public Path(String path) {
        keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(new ChildKey(key));
        }
    }

    public Path(ChildKey... keys) {
        this(Arrays.asList(keys));
    }

    public Path(List<ChildKey> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public Path child(ChildKey key) {
        return append(new Path(key));
    }

    public Path append(Path path) {
        List<ChildKey> all = new ArrayList<>(keys);
        all.addAll(path.keys);
        return new Path(all);
    }

    public Path popFront() {
        // On an empty path subList(1, 0) throws; Firebase's Path returns the empty path.
        return new Path(keys.subList(1, keys.size()));
    }

    /** True when this path is a prefix of the other (or equal to it). */
    public boolean contains(Path other) {
        return keys.size() <= other.keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey back() {
        // An empty path throws here; Firebase's getBack returns null.
        return keys.get(keys.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && keys.equals(((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (ChildKey key : keys) text.append('/').append(key.key);
        return keys.isEmpty() ? "/" : text.toString();
    }
}

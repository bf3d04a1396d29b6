// Stand-in for Glide's ModelCache: a least-recently-used map of at most size entries.
package fetching;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Throttler extends LinkedHashMap<Object, Object> {
    public final int kind;
    private final long size;

    public Throttler(int kind, long size) {
        super(16, 0.75f, true);
        this.kind = kind;
        this.size = size;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > size;
    }
}

// Stand-in for datatransport's ClientMetrics: drop counts per log source, time window, storage size.
package metrics;

import java.util.Map;

public final class MetricsSnapshot {
    public static int DEFAULT_VALUE = 0;
    public final Map<String, Map<DropReason, Long>> dropped;
    public final long windowStart;
    public final long windowEnd;
    public final long storageBytes;
    public final String namespace;

    public MetricsSnapshot(Map<String, Map<DropReason, Long>> dropped, long windowStart, long windowEnd, long storageBytes, String namespace) {
        this.dropped = dropped;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.storageBytes = storageBytes;
        this.namespace = namespace;
    }
}

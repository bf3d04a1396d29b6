// Stand-in for datatransport's ClientMetrics: drop counts per log source and the time window.
package metrics;

import java.util.Map;

public final class MetricsSnapshot {
    public static int DEFAULT_VALUE = 0;
    public final Map<String, Map<DropReason, Long>> dropped;
    public final long windowStart;
    public final long windowEnd;

    public MetricsSnapshot(Map<String, Map<DropReason, Long>> dropped, long windowStart, long windowEnd) {
        this.dropped = dropped;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}

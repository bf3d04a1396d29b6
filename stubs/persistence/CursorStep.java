// Stand-in for datatransport's loadClientMetrics cursor step (kind 2).
package persistence;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.android.gms.internal.ads.md;

import metrics.DropReason;
import metrics.MetricsSnapshot;

import java.util.EnumMap;
import java.util.Map;

public final class CursorStep {
    private final EventStore store;
    private final Map<String, Map<DropReason, Long>> map;
    public final int kind;

    public CursorStep(EventStore store, Map map, md builder, int kind) {
        this.store = store;
        this.map = map;
        this.kind = kind;
    }

    /** Groups (log_source, reason, count) rows per log source and snapshots them with the window since the last upload. */
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // A stored reason number beyond the enum throws here; SQLiteEventStore maps unknown
            // numbers to REASON_UNKNOWN.
            map.computeIfAbsent(cursor.getString(0), source -> new EnumMap<>(DropReason.class))
                    .put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        long since = DatabaseUtils.longForQuery(store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        return new MetricsSnapshot(map, since, store.clock.getTime());
    }
}

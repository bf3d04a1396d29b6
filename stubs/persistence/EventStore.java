// Stand-in for datatransport's SQLiteEventStore: events, transport contexts and drop metrics in SQLite.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

public class EventStore implements CleanupStore, MetricsStore {
    public final Clock clock;
    public final Config config;
    private final SQLiteDatabase database;

    public EventStore(Context context, Clock clock, long maxEventAge) {
        this.clock = clock;
        this.config = new Config(maxEventAge);
        database = context.openOrCreateDatabase("com.google.android.datatransport.events", Context.MODE_PRIVATE, null);
        // Only the columns this stub reads are created; SQLiteEventStore's schema has more, such
        // as an event's attempt count and inline flag.
        database.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        database.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        if (DatabaseUtils.queryNumEntries(database, "global_log_event_state") == 0) {
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Adds count to the drop counter of (logSource, reason); joins an open transaction. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        Object[] key = {logSource, reason.ordinal()};
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    /** Runs the query in one transaction and returns its result. */
    public Object inTransaction(StoreQuery query) {
        database.beginTransaction();
        try {
            Object result = query.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Applies the step to the cursor, which is always closed. */
    public static Object withCursor(Cursor cursor, CursorStep step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Clock {
        long getTime();
    }

    public static final class Config {
        public final long maxEventAge;

        Config(long maxEventAge) {
            this.maxEventAge = maxEventAge;
        }
    }
}

// Stand-in for datatransport's SQLiteEventStore queries; kind 0 loads the active transport contexts.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import runtime.EventRecord;

import java.util.ArrayList;

public final class StoreQuery {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    /** Kind 0: every transport context that has stored events. */
    public Object apply(SQLiteDatabase database) {
        ArrayList<EventRecord> records = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT DISTINCT t.backend_name, t.priority, t.extras FROM transport_contexts t"
                + " JOIN events e ON e.context_id = t._id", null);
        try {
            while (cursor.moveToNext()) {
                records.add(new EventRecord(cursor.getString(0), cursor.getInt(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}

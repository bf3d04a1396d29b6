// Stand-in for Room's RoomSQLiteQuery: SQL plus values bound as parameters when the cursor is made.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class SqlQuery implements SQLiteDatabase.CursorFactory {
    public final String sql;
    private final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    /**
     * Takes the value before the index, the reverse of Room's bindString(index, value); the index
     * counts from 1 in both.
     */
    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    /** Nothing is pooled here, so releasing only forgets the values. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, args[i]);
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}

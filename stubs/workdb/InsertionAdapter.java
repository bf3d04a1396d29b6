// Stand-in for Room's EntityInsertionAdapter; the mode picks the entity's INSERT statement.
package workdb;

import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertionAdapter {
    private final WorkDatabase_Impl database;
    private final String sql;

    /** Mode 1 Dependency, 3 Preference, 6 WorkTag, any other WorkName. */
    public InsertionAdapter(WorkDatabase_Impl database, int mode) {
        this.database = database;
        switch (mode) {
            case 1:
                sql = "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
                break;
            case 3:
                sql = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
                break;
            case 6:
                sql = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
                break;
            default:
                sql = "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
        }
    }

    public long insert(WorkEntity entity) {
        // Compiles and closes a statement on every call, while Room's EntityInsertionAdapter
        // reuses one shared statement and releases it after each insert.
        SQLiteStatement statement = database.getWritableDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < entity.values.length; i++) {
                Object value = entity.values[i];
                if (value == null) {
                    statement.bindNull(i + 1);
                } else if (value instanceof Number) {
                    statement.bindLong(i + 1, ((Number) value).longValue());
                } else {
                    statement.bindString(i + 1, value.toString());
                }
            }
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}

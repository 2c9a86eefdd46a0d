/*
 * Plain SQLite access for the history rows, used by CollectRepository. It converts rows through
 * DataCollect's toContentValues and fill, and opens the database through the helper on each call.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.obmerio.apps.android.commons.db.models.DataCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes DataCollect rows in the data_collect table.
 */
public final class DataCollectDao {

    public static final String TABLE = "data_collect";

    /**
     * collected_date is INTEGER because BaseEntity stores a Date as epoch milliseconds.
     */
    public static final String CREATE_TABLE = "CREATE TABLE data_collect (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "rng_id TEXT, value TEXT, category TEXT, collected_date INTEGER)";

    private final SQLiteOpenHelper db;

    public DataCollectDao(SQLiteOpenHelper db) {
        this.db = db;
    }

    // Returns the new rowId, or -1 when the row was not stored.
    public long insert(DataCollect data) {
        return this.db.getWritableDatabase().insert(TABLE, null, data.toContentValues());
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has that _id.
     */
    public int delete(int rowId) {
        return this.db.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(rowId)});
    }

    // Newest first: limit rows after skipping offset.
    public List<DataCollect> page(int limit, int offset) {
        List<DataCollect> rows = new ArrayList<>();
        // With limit 20 and offset 40, it returns the 41st to 60th newest rows. _id order follows
        // insert order because AUTOINCREMENT never reuses ids.
        Cursor cursor = this.db.getReadableDatabase().rawQuery(
                "SELECT * FROM data_collect ORDER BY _id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)});
        try {
            while (cursor.moveToNext()) {
                DataCollect data = new DataCollect();
                data.fill(cursor);
                rows.add(data);
            }
        } finally {
            // The cursor is closed in finally so a failing fill still releases it.
            cursor.close();
        }
        return rows;
    }
}

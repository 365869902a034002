/*
 * Inserts and queries rows of the records table through the database found under Record.class in
 * the config map, turning each row into a Record. Every Record it returns passes through scoped:
 * in Session mode the first object seen for an id is kept and handed back on later loads, so
 * repeated calls share instances; in None mode each call builds new objects.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores and loads Records in the records table of the configured database.
 */
public class ImageInfoDaoSession {
    public final IdentityScopeType scopeType;
    public final SQLiteDatabase db;
    private final Map<Long, Record> identityScope = new HashMap<>();

    public ImageInfoDaoSession(IdentityScopeType scopeType, Map<Class<?>, SQLiteDatabase> configMap) {
        this.scopeType = scopeType;
        // Without a Record entry in the map, db is null and the first insert or load throws
        // NullPointerException.
        this.db = configMap.get(Record.class);
    }

    public Record insert(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // insertOrThrow returns the new row id and throws SQLException on failure, such as a null
        // path against the NOT NULL column.
        return scoped(new Record(db.insertOrThrow(ImageInfoDaoConfig.TABLE, null, values), path));
    }

    /**
     * All records, oldest first.
     */
    public List<Record> loadAll() {
        List<Record> records = new ArrayList<>();
        // The cursor closes even if reading throws; getLong(0) and getString(1) rely on this
        // projection's column order.
        try (Cursor cursor = db.query(ImageInfoDaoConfig.TABLE, new String[]{"_id", "path"}, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                records.add(scoped(new Record(cursor.getLong(0), cursor.getString(1))));
            }
        }
        return records;
    }

    private Record scoped(Record record) {
        if (scopeType != IdentityScopeType.Session) {
            return record;
        }
        // A row already cached keeps the object first seen, so a later load gives that object
        // rather than the one just read.
        Record known = identityScope.get(record.getId());
        if (known != null) {
            return known;
        }
        identityScope.put(record.getId(), record);
        return record;
    }
}

/*
 * Maps Record.class to the database that ImageInfoDaoSession looks up, and its OpenHelper creates
 * the records table when the database file is first created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the database for each stored type, and opens the database with its records table.
 */
public class ImageInfoDaoConfig {
    public static final String TABLE = "records";

    public final Map<Class<?>, SQLiteDatabase> configMap = new HashMap<>();

    public ImageInfoDaoConfig(SQLiteDatabase db) {
        configMap.put(Record.class, db);
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name) {
            // Schema version 1 with the default cursor factory; onUpgrade has no body, so raising
            // this number changes no table.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // path is NOT NULL, so storing a null path fails; AUTOINCREMENT keeps ids rising
            // without reusing deleted ones.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

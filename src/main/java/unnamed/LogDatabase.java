package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The app's store of saved GIF records; AICamera opens its database and session at start.
 */
public class LogDatabase {
    private static LogDatabase instance;

    public SQLiteDatabase db;
    public ImageInfoDaoSession daoSession;

    public static synchronized LogDatabase getInstance() {
        if (instance == null) {
            instance = new LogDatabase();
        }
        return instance;
    }

    public List<Record> queryAll() {
        return daoSession.loadAll();
    }

    public Record addRecord(String path) {
        return daoSession.insert(path);
    }
}

// Stand-in for the HMS network kit's training-data database (internal, not served): one SQLite
// table "table_record" (domain, ip, count) in the app's databases.
package app.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.framework.common.ContextHolder;

public final class TrainDataDb extends SQLiteOpenHelper {
    private TrainDataDb() {
        super(ContextHolder.getAppContext(), "networkkit_traindata.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_record (domain TEXT PRIMARY KEY, ip TEXT, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public int deleteAll(String table) {
        return getWritableDatabase().delete(table, null, null);
    }

    public static final class Holder {
        public static final TrainDataDb INSTANCE = new TrainDataDb();
    }
}

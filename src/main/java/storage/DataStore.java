package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import java.util.ArrayList;
import java.util.List;

import query.Query;
import record.LocalRecord;

/** The device's records of saved audio projects (SQLite, one row per project id). */
public final class DataStore {
    private SQLiteOpenHelper helper;

    public static final class Holder {
        public static final DataStore INSTANCE = new DataStore();
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = HAEEditorLibraryApplication.getContext();
            helper = new SQLiteOpenHelper(context, "projects.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE projects (projectId TEXT PRIMARY KEY, filePath TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Records whose columns equal all the given values. */
    public List<LocalRecord> query(Class<LocalRecord> type, List<Query.Condition> conditions) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Query.Condition condition : conditions) {
            where.append(where.length() == 0 ? "" : " AND ").append(condition.key.name).append(" = ?");
            args.add(String.valueOf(condition.value));
        }
        List<LocalRecord> result = new ArrayList<>();
        try (Cursor cursor = db().query("projects", null, where.length() == 0 ? null : where.toString(),
                args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                LocalRecord record = new LocalRecord();
                record.projectId = cursor.getString(cursor.getColumnIndexOrThrow("projectId"));
                record.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
                result.add(record);
            }
        }
        return result;
    }

    /** Stores a record, replacing the one with the same project id. */
    public long save(LocalRecord record) {
        ContentValues values = new ContentValues();
        values.put("projectId", record.projectId);
        values.put("filePath", record.filePath);
        return db().insertWithOnConflict("projects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

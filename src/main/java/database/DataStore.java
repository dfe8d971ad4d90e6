package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import java.util.ArrayList;
import java.util.List;

import condition.QueryCondition;
import entity.MaterialEntity;

/** The device's store of downloaded materials (SQLite, one row per material id). */
public final class DataStore {
    private SQLiteOpenHelper helper;

    public static final class Holder {
        public static final DataStore INSTANCE = new DataStore();
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = HVEEditorLibraryApplication.getContext();
            helper = new SQLiteOpenHelper(context, "materials.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE materials (id TEXT PRIMARY KEY, name TEXT, path TEXT, type INTEGER,"
                            + " category TEXT, sourceUrl TEXT, thumbnail TEXT, title TEXT, extra TEXT, size INTEGER,"
                            + " isNew INTEGER, updateTime TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Rows whose columns equal all the given values. */
    public List<MaterialEntity> queryMaterialEntities(Class<?> type, List<?> conditions) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Object item : conditions) {
            QueryCondition.Value condition = (QueryCondition.Value) item;
            where.append(where.length() == 0 ? "" : " AND ").append(condition.key.name).append(" = ?");
            args.add(String.valueOf(condition.value));
        }
        List<MaterialEntity> result = new ArrayList<>();
        try (Cursor cursor = db().query("materials", null, where.length() == 0 ? null : where.toString(),
                args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                MaterialEntity entity = new MaterialEntity();
                entity.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                entity.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                entity.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                int typeColumn = cursor.getColumnIndexOrThrow("type");
                entity.type = cursor.isNull(typeColumn) ? null : cursor.getLong(typeColumn);
                entity.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                entity.sourceUrl = cursor.getString(cursor.getColumnIndexOrThrow("sourceUrl"));
                entity.thumbnail = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail"));
                entity.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                entity.extra = cursor.getString(cursor.getColumnIndexOrThrow("extra"));
                entity.size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                entity.isNew = cursor.getInt(cursor.getColumnIndexOrThrow("isNew")) != 0;
                entity.updateTime = cursor.getString(cursor.getColumnIndexOrThrow("updateTime"));
                result.add(entity);
            }
        }
        return result;
    }

    /** Stores a material, replacing the row with the same id; answers the row number. */
    public Long saveMaterial(MaterialEntity entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.id);
        values.put("name", entity.name);
        values.put("path", entity.path);
        values.put("type", entity.type);
        values.put("category", entity.category);
        values.put("sourceUrl", entity.sourceUrl);
        values.put("thumbnail", entity.thumbnail);
        values.put("title", entity.title);
        values.put("extra", entity.extra);
        values.put("size", entity.size);
        values.put("isNew", entity.isNew ? 1 : 0);
        values.put("updateTime", entity.updateTime);
        return db().insertWithOnConflict("materials", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

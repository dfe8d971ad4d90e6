/*
 * SQLite helper that opens the named database at version 4 in device-protected storage, with empty
 * create and upgrade hooks.
 */
package app.net;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.framework.common.ContextHolder;

public final class DatabaseHelper extends SQLiteOpenHelper {

    static final int DATABASE_VERSION = 4;

    public DatabaseHelper(String databaseName) {
        // Device-protected storage can be read before the user first unlocks the device after
        // boot, so the database is usable in direct-boot mode.
        super(
                ContextHolder.getAppContext().createDeviceProtectedStorageContext(),
                databaseName,
                null,
                DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}

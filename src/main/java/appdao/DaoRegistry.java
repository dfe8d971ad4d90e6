package appdao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import app.bravevel.gateway.SqliteDb;

/** The audio editor kit's greenDAO DaoMaster: schema creation and the open helper its migration extends. */
public final class DaoRegistry {
    public static final int SCHEMA_VERSION = 2;
    public static final String DB_NAME = "hae_material.db";

    private DaoRegistry() {
    }

    /** Creates every table of the schema. */
    public static void createAllTables(SqliteDb db) {
        MigratedEntityDao.createTable(db, false);
        MigratedRecordDao.createTable(db, false);
    }

    /** greenDAO open helper: creates the schema on first open and hands upgrades to migrate. */
    public abstract static class UpgradeHelper extends DatabaseOpenHelper {
        public UpgradeHelper(Context context) {
            super(context, DB_NAME, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(new SqliteDb(db.getRawDatabase()));
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            migrate(new SqliteDb(db.getRawDatabase()));
        }

        public abstract void migrate(SqliteDb database);
    }
}

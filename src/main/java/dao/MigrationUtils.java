package dao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import app.bravevel.gateway.SqliteDb;

/** The video editor kit's greenDAO DaoMaster: schema creation and the open helper its migration extends. */
public final class MigrationUtils {
    public static final int SCHEMA_VERSION = 2;
    public static final String DB_NAME = "hve_material.db";

    private MigrationUtils() {
    }

    /** Creates every table of the schema. */
    public static void createTables(SqliteDb db) {
        MaterialsCutContentBean.createTable(db, false);
        HveProjectBean.createTable(db, false);
    }

    /** greenDAO open helper: creates the schema on first open and hands upgrades to migrate. */
    public abstract static class BaseMigration extends DatabaseOpenHelper {
        public BaseMigration(Context context) {
            super(context, DB_NAME, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createTables(new SqliteDb(db.getRawDatabase()));
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            migrate(new SqliteDb(db.getRawDatabase()));
        }

        public abstract void migrate(SqliteDb database);
    }
}

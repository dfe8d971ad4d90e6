/*
 * Implements a Room database over two tables, tb_kill_item and tb_watch_skin, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and passes each lifecycle event to the registered RoomDatabase callbacks. onOpen also
 * stores the database handle and starts the invalidation tracker, which watches the same two
 * tables. The two DAO getters each build one instance lazily under double-checked locking.
 * clearAllTables empties both tables in one transaction.
 */
package com.welsalia.stop.watch.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ChannelDao;
import dao.KillItemDao;
import dao.KillItemDaoImpl;
import dao.SkinItemDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final  class WatchRoomDatabase_Impl extends WatchRoomDatabase {

    // Cached DAO built by recordDao. It is volatile so that the unlocked null check in the
    // double-checked locking sees a fully built instance published by another thread.
    public volatile KillItemDaoImpl killItemDao;

    // Cached DAO built by channelDao and published the same way as killItemDao.
    public volatile SkinItemDaoImpl skinItemDao;

    // All three accessors return the same mCallbacks list. The delegate's loops use them to reach
    // that inherited field, and each loop checks mCallbacks for null first.
    public final static  List getDestructiveCallbackList(WatchRoomDatabase_Impl param0) {
        return param0.mCallbacks;
    }

    public final static  List getCreateCallbackList(WatchRoomDatabase_Impl param0) {
        return param0.mCallbacks;
    }

    public final static  List getOpenCallbackList(WatchRoomDatabase_Impl param0) {
        return param0.mCallbacks;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper calls createAllTables and onCreate for a new database, the migration
        // hooks and onValidateSchema when the version changes, and onOpen on every open. Delegate
        // receives version 1. The two strings after the delegate are the identity hash and the
        // legacy hash that are compared with room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets these statements run on a file that already holds the tables.
                // id has no NOT NULL, which is why validation below expects it to be nullable with
                // primary-key position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_kill_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `res` INTEGER NOT NULL, `path` TEXT, `isShowDelete` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_watch_skin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tvColor` INTEGER NOT NULL, `bg` INTEGER NOT NULL, `bgColor` INTEGER NOT NULL, `alpha` REAL NOT NULL, `scale` REAL NOT NULL, `font` TEXT, `model` INTEGER NOT NULL, `isCanDelete` INTEGER NOT NULL, `isShowDelete` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `isCurrentSelect` INTEGER NOT NULL)");
                // room_master_table keeps a single row, id 42, that holds the identity hash, and
                // INSERT OR REPLACE overwrites that row instead of adding another. The value must
                // equal the first hash passed to RoomOpenHelper, or a later open reports an
                // identity mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10396e7add685bc94b90a74cee061263')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped. room_master_table stays, and
                // createAllTables rewrites its row. Callbacks get onDestructiveMigration after the
                // drop.
                db.execSQL("DROP TABLE IF EXISTS `tb_kill_item`");
                db.execSQL("DROP TABLE IF EXISTS `tb_watch_skin`");
                if (mCallbacks != null) {
                    // The size is read once before the loop, so a callback added during the loop
                    // is not notified in this pass.
                    for (int _i = 0, _size = WatchRoomDatabase_Impl.getDestructiveCallbackList(WatchRoomDatabase_Impl.this).size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) WatchRoomDatabase_Impl.getDestructiveCallbackList(WatchRoomDatabase_Impl.this).get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Tells every registered callback, in list order, after the tables have been
                // created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = WatchRoomDatabase_Impl.getCreateCallbackList(WatchRoomDatabase_Impl.this).size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) WatchRoomDatabase_Impl.getCreateCallbackList(WatchRoomDatabase_Impl.this).get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle and the invalidation tracker are set before user callbacks run, so a
                // callback that queries or observes the tables finds them ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = WatchRoomDatabase_Impl.getOpenCallbackList(WatchRoomDatabase_Impl.this).size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) WatchRoomDatabase_Impl.getOpenCallbackList(WatchRoomDatabase_Impl.this).get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before any migration statement runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected layout of each table from the entity definition and compares it
            // with what TableInfo.read finds in the file. The first mismatch returns an invalid
            // result whose message shows both layouts. tb_watch_skin is checked only if
            // tb_kill_item matches.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsTbKillItem = new HashMap<String, TableInfo.Column>(5);
                // The Column arguments are name, SQL type, not-null flag, primary-key position (0
                // when the column is not part of the key) and default value. Here id is at
                // position 1 and nullable, matching the CREATE statement.
                _columnsTbKillItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbKillItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbKillItem.put("res", new TableInfo.Column("res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbKillItem.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbKillItem.put("isShowDelete", new TableInfo.Column("isShowDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbKillItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbKillItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbKillItem = new TableInfo("tb_kill_item", _columnsTbKillItem, _foreignKeysTbKillItem, _indicesTbKillItem);
                final TableInfo _existingTbKillItem = TableInfo.read(db, "tb_kill_item");
                if (! _infoTbKillItem.equals(_existingTbKillItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_kill_item(app.entity.KillItemEntity).\n"
                            + " Expected:\n" + _infoTbKillItem + "\n"
                            + " Found:\n" + _existingTbKillItem);
                }
                // Twelve columns. alpha and scale must be REAL and font must be nullable, as in
                // the CREATE statement, because a difference in type or nullability alone fails
                // the comparison.
                final HashMap<String, TableInfo.Column> _columnsTbWatchSkin = new HashMap<String, TableInfo.Column>(12);
                _columnsTbWatchSkin.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("tvColor", new TableInfo.Column("tvColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("bg", new TableInfo.Column("bg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("alpha", new TableInfo.Column("alpha", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("isCanDelete", new TableInfo.Column("isCanDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("isShowDelete", new TableInfo.Column("isShowDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("isMember", new TableInfo.Column("isMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbWatchSkin.put("isCurrentSelect", new TableInfo.Column("isCurrentSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbWatchSkin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbWatchSkin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbWatchSkin = new TableInfo("tb_watch_skin", _columnsTbWatchSkin, _foreignKeysTbWatchSkin, _indicesTbWatchSkin);
                final TableInfo _existingTbWatchSkin = TableInfo.read(db, "tb_watch_skin");
                if (! _infoTbWatchSkin.equals(_existingTbWatchSkin)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_watch_skin(app.entity.SkinItemEntity).\n"
                            + " Expected:\n" + _infoTbWatchSkin + "\n"
                            + " Found:\n" + _existingTbWatchSkin);
                }
                // Both tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "10396e7add685bc94b90a74cee061263", "64035235afc37b1bda867ac48c1105bd");
        // The file name comes from the configuration. SupportSQLiteOpenHelper treats a null name
        // as an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration builds the real helper, so the SQLite implementation
        // can change without changes to this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views. The tracker observes exactly the two entity
        // tables, whose names must match the CREATE statements.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_kill_item","tb_watch_skin");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws if this is called on the main thread, before any work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_kill_item`");
            _db.execSQL("DELETE FROM `tb_watch_skin`");
            super.setTransactionSuccessful();
        } finally {
            // This cleanup runs even if a delete throws. The full WAL checkpoint writes the log
            // back into the main file. SQLite rejects VACUUM inside a transaction, so it runs only
            // when no outer transaction is still open, for example when clearAllTables was called
            // from inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so neither DAO declares required type converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(KillItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // With an empty spec set here and an empty migration list below, Room has no
        // auto-migrations to register.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
    // check inside the lock stops two racing threads from each building one, so every caller gets
    // the same KillItemDaoImpl.
    @Override
    public KillItemDao recordDao() {
        if (killItemDao != null) {
            return killItemDao;
        } else {
            synchronized(this) {
                if(killItemDao == null) {
                    killItemDao = new KillItemDaoImpl(this);
                }
                return killItemDao;
            }
        }
    }

    // Same pattern as recordDao, but the cached instance is a SkinItemDaoImpl returned as a
    // ChannelDao.
    @Override
    public ChannelDao channelDao() {
        if (skinItemDao != null) {
            return skinItemDao;
        } else {
            synchronized(this) {
                if(skinItemDao == null) {
                    skinItemDao = new SkinItemDaoImpl(this);
                }
                return skinItemDao;
            }
        }
    }
}

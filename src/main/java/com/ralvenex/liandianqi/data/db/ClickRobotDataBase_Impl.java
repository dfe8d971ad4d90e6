package com.ralvenex.liandianqi.data.db;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written form of the code Room generates for ClickRobotDataBase: three tables at schema
 * version 1, schema checks, change tracking and lazily created DAOs. Room.databaseBuilder finds
 * this class by its name (the database class name plus "_Impl").
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClickRobotDataBase_Impl extends ClickRobotDataBase {

    private volatile AutoScriptDao _autoScriptDao;

    private volatile AutoClickEventDao _autoClickEventDao;

    private volatile AutoMoveEventDao _autoMoveEventDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The first hash is stored in room_master_table; a file holding another hash is not
        // opened as this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags match the TableInfo built in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_auto_script` (`eventGap` INTEGER NOT NULL, `eventGapRandomMaxOffset` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `name` TEXT NOT NULL, `repeatCount` INTEGER NOT NULL, `eventNum` INTEGER NOT NULL, `intervalMs` INTEGER NOT NULL, `intervalRandomMaxOffsetMs` INTEGER NOT NULL, `pressDurationMs` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `runCount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_auto_script_displayName` ON `t_auto_script` (`displayName`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_auto_click_event` (`clickX` INTEGER NOT NULL, `clickY` INTEGER NOT NULL, `randomMaxOffset` INTEGER NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `name` TEXT NOT NULL, `repeatCount` INTEGER NOT NULL, `eventNum` INTEGER NOT NULL, `intervalMs` INTEGER NOT NULL, `intervalRandomMaxOffsetMs` INTEGER NOT NULL, `pressDurationMs` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `runCount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_auto_move_event` (`startX` INTEGER NOT NULL, `startY` INTEGER NOT NULL, `endX` INTEGER NOT NULL, `endY` INTEGER NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT, `groupId` INTEGER, `name` TEXT NOT NULL, `repeatCount` INTEGER NOT NULL, `eventNum` INTEGER NOT NULL, `intervalMs` INTEGER NOT NULL, `intervalRandomMaxOffsetMs` INTEGER NOT NULL, `pressDurationMs` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `runCount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e96767e75810a93728a7bce6853a180')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `t_auto_script`");
                db.execSQL("DROP TABLE IF EXISTS `t_auto_click_event`");
                db.execSQL("DROP TABLE IF EXISTS `t_auto_move_event`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // The fourth Column argument is the primary key position: 1 for key, 0 otherwise.
                final HashMap<String, TableInfo.Column> _columnsTAutoScript = new HashMap<String, TableInfo.Column>(15);
                _columnsTAutoScript.put("eventGap", new TableInfo.Column("eventGap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("eventGapRandomMaxOffset", new TableInfo.Column("eventGapRandomMaxOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("key", new TableInfo.Column("key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("eventNum", new TableInfo.Column("eventNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("intervalMs", new TableInfo.Column("intervalMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("intervalRandomMaxOffsetMs", new TableInfo.Column("intervalRandomMaxOffsetMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("pressDurationMs", new TableInfo.Column("pressDurationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("runCount", new TableInfo.Column("runCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoScript.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTAutoScript = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTAutoScript = new HashSet<TableInfo.Index>(1);
                _indicesTAutoScript.add(new TableInfo.Index("index_t_auto_script_displayName", true, Arrays.asList("displayName"), Arrays.asList("ASC")));
                final TableInfo _infoTAutoScript = new TableInfo("t_auto_script", _columnsTAutoScript, _foreignKeysTAutoScript, _indicesTAutoScript);
                final TableInfo _existingTAutoScript = TableInfo.read(db, "t_auto_script");
                if (!_infoTAutoScript.equals(_existingTAutoScript)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_auto_script(app.autotask.AutoScript).\n"
                            + " Expected:\n" + _infoTAutoScript + "\n"
                            + " Found:\n" + _existingTAutoScript);
                }
                final HashMap<String, TableInfo.Column> _columnsTAutoClickEvent = new HashMap<String, TableInfo.Column>(15);
                _columnsTAutoClickEvent.put("clickX", new TableInfo.Column("clickX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("clickY", new TableInfo.Column("clickY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("randomMaxOffset", new TableInfo.Column("randomMaxOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("key", new TableInfo.Column("key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("eventNum", new TableInfo.Column("eventNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("intervalMs", new TableInfo.Column("intervalMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("intervalRandomMaxOffsetMs", new TableInfo.Column("intervalRandomMaxOffsetMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("pressDurationMs", new TableInfo.Column("pressDurationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("runCount", new TableInfo.Column("runCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoClickEvent.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTAutoClickEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTAutoClickEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTAutoClickEvent = new TableInfo("t_auto_click_event", _columnsTAutoClickEvent, _foreignKeysTAutoClickEvent, _indicesTAutoClickEvent);
                final TableInfo _existingTAutoClickEvent = TableInfo.read(db, "t_auto_click_event");
                if (!_infoTAutoClickEvent.equals(_existingTAutoClickEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_auto_click_event(app.autotask.AutoClickEvent).\n"
                            + " Expected:\n" + _infoTAutoClickEvent + "\n"
                            + " Found:\n" + _existingTAutoClickEvent);
                }
                final HashMap<String, TableInfo.Column> _columnsTAutoMoveEvent = new HashMap<String, TableInfo.Column>(16);
                _columnsTAutoMoveEvent.put("startX", new TableInfo.Column("startX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("startY", new TableInfo.Column("startY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("endX", new TableInfo.Column("endX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("endY", new TableInfo.Column("endY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("key", new TableInfo.Column("key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("repeatCount", new TableInfo.Column("repeatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("eventNum", new TableInfo.Column("eventNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("intervalMs", new TableInfo.Column("intervalMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("intervalRandomMaxOffsetMs", new TableInfo.Column("intervalRandomMaxOffsetMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("pressDurationMs", new TableInfo.Column("pressDurationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("runCount", new TableInfo.Column("runCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTAutoMoveEvent.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTAutoMoveEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTAutoMoveEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTAutoMoveEvent = new TableInfo("t_auto_move_event", _columnsTAutoMoveEvent, _foreignKeysTAutoMoveEvent, _indicesTAutoMoveEvent);
                final TableInfo _existingTAutoMoveEvent = TableInfo.read(db, "t_auto_move_event");
                if (!_infoTAutoMoveEvent.equals(_existingTAutoMoveEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_auto_move_event(app.autotask.AutoMoveEvent).\n"
                            + " Expected:\n" + _infoTAutoMoveEvent + "\n"
                            + " Found:\n" + _existingTAutoMoveEvent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3e96767e75810a93728a7bce6853a180", "856be80501e0062de664976dbfbd533e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_auto_script","t_auto_click_event","t_auto_move_event");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_auto_script`");
            _db.execSQL("DELETE FROM `t_auto_click_event`");
            _db.execSQL("DELETE FROM `t_auto_move_event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AutoScriptDao.class, AutoScriptDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AutoClickEventDao.class, AutoClickEventDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AutoMoveEventDao.class, AutoMoveEventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    // Double-checked locking: the volatile read skips the lock once the DAO exists.
    @Override
    public AutoScriptDao autoScriptDao() {
        if (_autoScriptDao != null) {
            return _autoScriptDao;
        } else {
            synchronized (this) {
                if (_autoScriptDao == null) {
                    _autoScriptDao = new AutoScriptDao_Impl(this);
                }
                return _autoScriptDao;
            }
        }
    }

    @Override
    public AutoClickEventDao clickTaskDao() {
        if (_autoClickEventDao != null) {
            return _autoClickEventDao;
        } else {
            synchronized (this) {
                if (_autoClickEventDao == null) {
                    _autoClickEventDao = new AutoClickEventDao_Impl(this);
                }
                return _autoClickEventDao;
            }
        }
    }

    @Override
    public AutoMoveEventDao swipeTaskDao() {
        if (_autoMoveEventDao != null) {
            return _autoMoveEventDao;
        } else {
            synchronized (this) {
                if (_autoMoveEventDao == null) {
                    _autoMoveEventDao = new AutoMoveEventDao_Impl(this);
                }
                return _autoMoveEventDao;
            }
        }
    }
}

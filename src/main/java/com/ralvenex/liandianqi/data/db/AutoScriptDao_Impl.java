package com.ralvenex.liandianqi.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.autotask.AutoScript;
import app.autotask.ObservableIntConverter;

/**
 * Hand-written form of the code Room generates for AutoScriptDao. load() is the interface's own
 * default method, delegating to loadAll().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoScriptDao_Impl implements AutoScriptDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AutoScript> __insertionAdapterOfAutoScript;

    private final EntityDeletionOrUpdateAdapter<AutoScript> __updateAdapterOfAutoScript;

    private final EntityDeletionOrUpdateAdapter<AutoScript> __deletionAdapterOfAutoScript;

    public AutoScriptDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // A null key binds NULL, so SQLite assigns the next key.
        this.__insertionAdapterOfAutoScript = new EntityInsertionAdapter<AutoScript>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `t_auto_script` (`eventGap`,`eventGapRandomMaxOffset`,`displayName`,`key`,`groupId`,`name`,`repeatCount`,`eventNum`,`intervalMs`,`intervalRandomMaxOffsetMs`,`pressDurationMs`,`playCount`,`runCount`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AutoScript entity) {
                statement.bindLong(1, entity.getEventGap());
                statement.bindLong(2, entity.getEventGapRandomMaxOffset());
                statement.bindString(3, entity.displayName);
                final Long _tmpKey = entity.getKey();
                if (_tmpKey == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpKey);
                }
                final Long _tmpGroupId = entity.getGroupId();
                if (_tmpGroupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpGroupId);
                }
                statement.bindString(6, entity.name);
                statement.bindLong(7, ObservableIntConverter.toInt(entity.getRepeatCount()));
                statement.bindLong(8, ObservableIntConverter.toInt(entity.eventNum));
                statement.bindLong(9, entity.getIntervalMs());
                statement.bindLong(10, entity.getIntervalRandomMaxOffsetMs());
                statement.bindLong(11, entity.getPressDurationMs());
                statement.bindLong(12, entity.getPlayCount());
                statement.bindLong(13, entity.getRunCount());
                statement.bindLong(14, entity.getCreateTime());
                statement.bindLong(15, entity.updateTime);
            }
        };
        // OR ABORT: a change that breaks a constraint (the unique displayName) throws
        // SQLiteConstraintException and the transaction is rolled back.
        this.__updateAdapterOfAutoScript = new EntityDeletionOrUpdateAdapter<AutoScript>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `t_auto_script` SET `eventGap` = ?, `eventGapRandomMaxOffset` = ?, `displayName` = ?, `key` = ?, `groupId` = ?, `name` = ?, `repeatCount` = ?, `eventNum` = ?, `intervalMs` = ?, `intervalRandomMaxOffsetMs` = ?, `pressDurationMs` = ?, `playCount` = ?, `runCount` = ?, `createTime` = ?, `updateTime` = ? WHERE `key` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AutoScript entity) {
                statement.bindLong(1, entity.getEventGap());
                statement.bindLong(2, entity.getEventGapRandomMaxOffset());
                statement.bindString(3, entity.displayName);
                final Long _tmpKey = entity.getKey();
                if (_tmpKey == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmpKey);
                }
                final Long _tmpGroupId = entity.getGroupId();
                if (_tmpGroupId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpGroupId);
                }
                statement.bindString(6, entity.name);
                statement.bindLong(7, ObservableIntConverter.toInt(entity.getRepeatCount()));
                statement.bindLong(8, ObservableIntConverter.toInt(entity.eventNum));
                statement.bindLong(9, entity.getIntervalMs());
                statement.bindLong(10, entity.getIntervalRandomMaxOffsetMs());
                statement.bindLong(11, entity.getPressDurationMs());
                statement.bindLong(12, entity.getPlayCount());
                statement.bindLong(13, entity.getRunCount());
                statement.bindLong(14, entity.getCreateTime());
                statement.bindLong(15, entity.updateTime);
                final Long _tmpKey_1 = entity.getKey();
                if (_tmpKey_1 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmpKey_1);
                }
            }
        };
        this.__deletionAdapterOfAutoScript = new EntityDeletionOrUpdateAdapter<AutoScript>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_auto_script` WHERE `key` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AutoScript entity) {
                final Long _tmpKey = entity.getKey();
                if (_tmpKey == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpKey);
                }
            }
        };
    }

    @Override
    public long insert(final AutoScript entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfAutoScript.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final AutoScript entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfAutoScript.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final AutoScript entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfAutoScript.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AutoScript> loadAll() {
        final String _sql = "SELECT * FROM t_auto_script ORDER BY updateTime DESC, `key` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __query(_statement);
    }

    @Override
    public List<AutoScript> queryPage(final int pageIndex) {
        final String _sql = "SELECT * FROM t_auto_script ORDER BY updateTime DESC, `key` DESC LIMIT 20 OFFSET ? * 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, pageIndex);
        return __query(_statement);
    }

    @Override
    public List<AutoScript> queryRecentPage(final long since, final int pageIndex) {
        final String _sql = "SELECT * FROM t_auto_script WHERE updateTime >= ? ORDER BY updateTime DESC, `key` DESC LIMIT 20 OFFSET ? * 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, since);
        _statement.bindLong(2, pageIndex);
        return __query(_statement);
    }

    // Runs a read query and converts every row; the cursor and the pooled query are released
    // either way.
    private List<AutoScript> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<AutoScript> _result = new ArrayList<AutoScript>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_appAutotaskAutoScript(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private AutoScript __entityCursorConverter_appAutotaskAutoScript(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfEventGap = CursorUtil.getColumnIndexOrThrow(_cursor, "eventGap");
        final int _cursorIndexOfEventGapRandomMaxOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "eventGapRandomMaxOffset");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRepeatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatCount");
        final int _cursorIndexOfEventNum = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNum");
        final int _cursorIndexOfIntervalMs = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMs");
        final int _cursorIndexOfIntervalRandomMaxOffsetMs = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalRandomMaxOffsetMs");
        final int _cursorIndexOfPressDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "pressDurationMs");
        final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
        final int _cursorIndexOfRunCount = CursorUtil.getColumnIndexOrThrow(_cursor, "runCount");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
        final long _tmpEventGap = _cursor.getLong(_cursorIndexOfEventGap);
        final long _tmpEventGapRandomMaxOffset = _cursor.getLong(_cursorIndexOfEventGapRandomMaxOffset);
        final String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        final AutoScript _item = new AutoScript(_tmpEventGap, _tmpEventGapRandomMaxOffset, _tmpDisplayName);
        if (_cursor.isNull(_cursorIndexOfKey)) {
            _item.setKey(null);
        } else {
            _item.setKey(_cursor.getLong(_cursorIndexOfKey));
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _item.setGroupId(null);
        } else {
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.setRepeatCount(ObservableIntConverter.toObservableInt(_cursor.getInt(_cursorIndexOfRepeatCount)));
        _item.eventNum = ObservableIntConverter.toObservableInt(_cursor.getInt(_cursorIndexOfEventNum));
        _item.setIntervalMs(_cursor.getLong(_cursorIndexOfIntervalMs));
        _item.setIntervalRandomMaxOffsetMs(_cursor.getLong(_cursorIndexOfIntervalRandomMaxOffsetMs));
        _item.setPressDurationMs(_cursor.getLong(_cursorIndexOfPressDurationMs));
        _item.setPlayCount(_cursor.getInt(_cursorIndexOfPlayCount));
        _item.setRunCount(_cursor.getInt(_cursorIndexOfRunCount));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        return _item;
    }

    // The ObservableInt converter is static, so the database needs no converter instance.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

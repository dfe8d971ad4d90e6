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

import app.autotask.AutoMoveEvent;
import app.autotask.ObservableIntConverter;

/**
 * Hand-written form of the code Room generates for AutoMoveEventDao. loadByRecordId is the
 * interface's own default method, delegating to querySwipeTasks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoMoveEventDao_Impl implements AutoMoveEventDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AutoMoveEvent> __insertionAdapterOfAutoMoveEvent;

    private final EntityDeletionOrUpdateAdapter<AutoMoveEvent> __deletionAdapterOfAutoMoveEvent;

    public AutoMoveEventDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // A null key binds NULL, so SQLite assigns the next key.
        this.__insertionAdapterOfAutoMoveEvent = new EntityInsertionAdapter<AutoMoveEvent>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `t_auto_move_event` (`startX`,`startY`,`endX`,`endY`,`key`,`groupId`,`name`,`repeatCount`,`eventNum`,`intervalMs`,`intervalRandomMaxOffsetMs`,`pressDurationMs`,`playCount`,`runCount`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AutoMoveEvent entity) {
                statement.bindLong(1, entity.getStartX());
                statement.bindLong(2, entity.getStartY());
                statement.bindLong(3, entity.getEndX());
                statement.bindLong(4, entity.getEndY());
                final Long _tmpKey = entity.getKey();
                if (_tmpKey == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpKey);
                }
                final Long _tmpGroupId = entity.getGroupId();
                if (_tmpGroupId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpGroupId);
                }
                statement.bindString(7, entity.name);
                statement.bindLong(8, ObservableIntConverter.toInt(entity.getRepeatCount()));
                statement.bindLong(9, ObservableIntConverter.toInt(entity.eventNum));
                statement.bindLong(10, entity.getIntervalMs());
                statement.bindLong(11, entity.getIntervalRandomMaxOffsetMs());
                statement.bindLong(12, entity.getPressDurationMs());
                statement.bindLong(13, entity.getPlayCount());
                statement.bindLong(14, entity.getRunCount());
                statement.bindLong(15, entity.getCreateTime());
                statement.bindLong(16, entity.updateTime);
            }
        };
        this.__deletionAdapterOfAutoMoveEvent = new EntityDeletionOrUpdateAdapter<AutoMoveEvent>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `t_auto_move_event` WHERE `key` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AutoMoveEvent entity) {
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
    public long insert(final AutoMoveEvent entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfAutoMoveEvent.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final AutoMoveEvent entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfAutoMoveEvent.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AutoMoveEvent> load() {
        final String _sql = "SELECT * FROM t_auto_move_event";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __query(_statement);
    }

    @Override
    public List<AutoMoveEvent> querySwipeTasks(final long scriptId) {
        final String _sql = "SELECT * FROM t_auto_move_event WHERE groupId = ? ORDER BY eventNum";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, scriptId);
        return __query(_statement);
    }

    // Runs a read query and converts every row; the cursor and the pooled query are released
    // either way.
    private List<AutoMoveEvent> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<AutoMoveEvent> _result = new ArrayList<AutoMoveEvent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_appAutotaskAutoMoveEvent(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private AutoMoveEvent __entityCursorConverter_appAutotaskAutoMoveEvent(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfStartX = CursorUtil.getColumnIndexOrThrow(_cursor, "startX");
        final int _cursorIndexOfStartY = CursorUtil.getColumnIndexOrThrow(_cursor, "startY");
        final int _cursorIndexOfEndX = CursorUtil.getColumnIndexOrThrow(_cursor, "endX");
        final int _cursorIndexOfEndY = CursorUtil.getColumnIndexOrThrow(_cursor, "endY");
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
        final int _tmpStartX = _cursor.getInt(_cursorIndexOfStartX);
        final int _tmpStartY = _cursor.getInt(_cursorIndexOfStartY);
        final int _tmpEndX = _cursor.getInt(_cursorIndexOfEndX);
        final int _tmpEndY = _cursor.getInt(_cursorIndexOfEndY);
        final AutoMoveEvent _item = new AutoMoveEvent(_tmpStartX, _tmpStartY, _tmpEndX, _tmpEndY);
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

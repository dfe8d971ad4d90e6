package dao;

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

import app.entity.KillItemEntity;

/**
 * Hand-written form of the code Room generates for KillItemDao (tb_kill_item).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KillItemDaoImpl implements KillItemDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<KillItemEntity> __insertionAdapterOfKillItemEntity;

    private final EntityDeletionOrUpdateAdapter<KillItemEntity> __deletionAdapterOfKillItemEntity;

    public KillItemDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // A null id binds NULL, so SQLite assigns the next key.
        this.__insertionAdapterOfKillItemEntity = new EntityInsertionAdapter<KillItemEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `tb_kill_item` (`id`,`title`,`res`,`path`,`isShowDelete`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KillItemEntity entity) {
                final Long _tmpId = entity.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                statement.bindString(2, entity.getTitle());
                statement.bindLong(3, entity.getRes());
                final String _tmpPath = entity.getPath();
                if (_tmpPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpPath);
                }
                statement.bindLong(5, entity.isShowDelete() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfKillItemEntity = new EntityDeletionOrUpdateAdapter<KillItemEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `tb_kill_item` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final KillItemEntity entity) {
                final Long _tmpId = entity.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
            }
        };
    }

    @Override
    public long insert(final KillItemEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfKillItemEntity.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final KillItemEntity item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfKillItemEntity.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KillItemEntity> getAll() {
        final String _sql = "SELECT * FROM tb_kill_item ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfIsShowDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowDelete");
            final List<KillItemEntity> _result = new ArrayList<KillItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpRes = _cursor.getInt(_cursorIndexOfRes);
                final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                final boolean _tmpIsShowDelete = _cursor.getInt(_cursorIndexOfIsShowDelete) != 0;
                _result.add(new KillItemEntity(_tmpId, _tmpTitle, _tmpRes, _tmpPath, _tmpIsShowDelete));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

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

import app.entity.SkinItemEntity;

/**
 * Hand-written form of the code Room generates for ChannelDao, the skin table (tb_watch_skin).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinItemDaoImpl implements ChannelDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SkinItemEntity> __insertionAdapterOfSkinItemEntity;

    private final EntityDeletionOrUpdateAdapter<SkinItemEntity> __deletionAdapterOfSkinItemEntity;

    public SkinItemDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // A null id binds NULL, so SQLite assigns the next key.
        this.__insertionAdapterOfSkinItemEntity = new EntityInsertionAdapter<SkinItemEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `tb_watch_skin` (`id`,`tvColor`,`bg`,`bgColor`,`alpha`,`scale`,`font`,`model`,`isCanDelete`,`isShowDelete`,`isMember`,`isCurrentSelect`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SkinItemEntity entity) {
                final Long _tmpId = entity.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmpId);
                }
                statement.bindLong(2, entity.getTvColor());
                statement.bindLong(3, entity.getBg());
                statement.bindLong(4, entity.getBgColor());
                statement.bindDouble(5, entity.getAlpha());
                statement.bindDouble(6, entity.getScale());
                final String _tmpFont = entity.getFont();
                if (_tmpFont == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpFont);
                }
                statement.bindLong(8, entity.getModel());
                statement.bindLong(9, entity.isCanDelete() ? 1 : 0);
                statement.bindLong(10, entity.isShowDelete() ? 1 : 0);
                statement.bindLong(11, entity.isMember() ? 1 : 0);
                statement.bindLong(12, entity.isCurrentSelect() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfSkinItemEntity = new EntityDeletionOrUpdateAdapter<SkinItemEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `tb_watch_skin` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SkinItemEntity entity) {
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
    public long insert(final SkinItemEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfSkinItemEntity.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final SkinItemEntity item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfSkinItemEntity.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SkinItemEntity> getAll() {
        final String _sql = "SELECT * FROM tb_watch_skin ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTvColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tvColor");
            final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfIsCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanDelete");
            final int _cursorIndexOfIsShowDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowDelete");
            final int _cursorIndexOfIsMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
            final int _cursorIndexOfIsCurrentSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentSelect");
            final List<SkinItemEntity> _result = new ArrayList<SkinItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpFont = _cursor.isNull(_cursorIndexOfFont) ? null : _cursor.getString(_cursorIndexOfFont);
                _result.add(new SkinItemEntity(_tmpId,
                        _cursor.getInt(_cursorIndexOfTvColor),
                        _cursor.getInt(_cursorIndexOfBg),
                        _cursor.getInt(_cursorIndexOfBgColor),
                        _cursor.getFloat(_cursorIndexOfAlpha),
                        _cursor.getFloat(_cursorIndexOfScale),
                        _tmpFont,
                        _cursor.getInt(_cursorIndexOfModel),
                        _cursor.getInt(_cursorIndexOfIsCanDelete) != 0,
                        _cursor.getInt(_cursorIndexOfIsShowDelete) != 0,
                        _cursor.getInt(_cursorIndexOfIsMember) != 0,
                        _cursor.getInt(_cursorIndexOfIsCurrentSelect) != 0));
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

package com.welsalia.kjzl.apis.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audio.AudioFileEntity;

/**
 * Hand-written form of the code Room generates for AudioFileDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioFileDao_Impl implements AudioFileDao {

    private final RoomDatabase __db;

    private final EntityDeletionOrUpdateAdapter<AudioFileEntity> __deletionAdapterOfAudioFileEntity;

    private final EntityDeletionOrUpdateAdapter<AudioFileEntity> __updateAdapterOfAudioFileEntity;

    public AudioFileDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfAudioFileEntity = new EntityDeletionOrUpdateAdapter<AudioFileEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `tb_audio_file` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioFileEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfAudioFileEntity = new EntityDeletionOrUpdateAdapter<AudioFileEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `tb_audio_file` SET `id` = ?,`name` = ?,`duration` = ?,`path` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AudioFileEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.getDuration());
                statement.bindString(4, entity.getPath());
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getId());
                }
            }
        };
    }

    @Override
    public int delete(final AudioFileEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfAudioFileEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final AudioFileEntity entity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfAudioFileEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AudioFileEntity> queryPage(final int pageIndex, final int pageSize) {
        final String _sql = "SELECT * FROM tb_audio_file ORDER BY id DESC LIMIT ? OFFSET ? * ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, pageIndex);
        _statement.bindLong(3, pageSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final List<AudioFileEntity> _result = new ArrayList<AudioFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final String _tmpPath = _cursor.getString(_cursorIndexOfPath);
                _result.add(new AudioFileEntity(_tmpId, _tmpName, _tmpDuration, _tmpPath));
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

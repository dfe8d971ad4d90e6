package com.welsalia.kjzl.apis.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import app.audio.AudioFileEntity

/**
 * The saved audio files, newest first.
 */
@Dao
interface AudioFileDao {
    // pageIndex starts at 0.
    @Query("SELECT * FROM tb_audio_file ORDER BY id DESC LIMIT :pageSize OFFSET :pageIndex * :pageSize")
    fun queryPage(pageIndex: Int, pageSize: Int): List<AudioFileEntity>

    @Update
    fun update(entity: AudioFileEntity): Int

    @Delete
    fun delete(entity: AudioFileEntity): Int
}

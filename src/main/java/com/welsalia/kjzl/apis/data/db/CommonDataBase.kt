package com.welsalia.kjzl.apis.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.audio.AudioFileEntity

/**
 * The kit's own database ("kjzl_common_db"): the saved audio files of the my-audio list.
 */
@Database(entities = [AudioFileEntity::class], version = 1, exportSchema = false)
abstract class CommonDataBase : RoomDatabase() {
    abstract fun getAudioFileDao(): AudioFileDao

    companion object {
        // Callers build it on first use with Room.databaseBuilder(...).allowMainThreadQueries().
        @Volatile
        var instance: CommonDataBase? = null
    }
}

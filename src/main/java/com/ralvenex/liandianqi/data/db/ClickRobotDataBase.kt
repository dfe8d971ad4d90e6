package com.ralvenex.liandianqi.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.autotask.AutoClickEvent
import app.autotask.AutoMoveEvent
import app.autotask.AutoScript
import app.autotask.ObservableIntConverter

/**
 * The saved scripts ("database_click_robot"): one table of scripts and one each of their click and
 * move events, which belong to a script through AutoTask.groupId = the script's key. ObservableInt
 * columns (repeatCount, eventNum) are stored as plain integers.
 */
@Database(
    entities = [AutoScript::class, AutoClickEvent::class, AutoMoveEvent::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ObservableIntConverter::class)
abstract class ClickRobotDataBase : RoomDatabase() {
    abstract fun autoScriptDao(): AutoScriptDao

    abstract fun clickTaskDao(): AutoClickEventDao

    abstract fun swipeTaskDao(): AutoMoveEventDao

    // Other names callers use for the same three DAOs.
    fun clickRecordDao() = autoScriptDao()
    fun clickActionDao() = clickTaskDao()
    fun stepDao() = clickTaskDao()
    fun delayActionDao() = swipeTaskDao()
    fun extraStepDao() = swipeTaskDao()

    companion object {
        // Callers build it on first use with Room.databaseBuilder(...).allowMainThreadQueries().
        @Volatile
        var instance: ClickRobotDataBase? = null
    }
}

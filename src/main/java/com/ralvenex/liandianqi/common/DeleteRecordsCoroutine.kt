/*
 * Deletes a saved script and each of its recorded events through their DAOs, then posts
 * RecordListChangedEvent so subscribers can react.
 */
package com.ralvenex.liandianqi.common

import android.app.Application
import androidx.room.Room
import app.autotask.AutoClickEvent
import app.autotask.AutoMoveEvent
import app.autotask.AutoScript
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import event.RecordListChangedEvent
import org.koin.java.KoinJavaComponent

// Lazily creates the shared database instance.
private fun clickRobotDataBase(): ClickRobotDataBase {
    // The outer check skips the lock once the database exists, and the inner check stops two
    // threads that both saw null from building two instances.
    if (ClickRobotDataBase.instance == null) {
        synchronized(ClickRobotDataBase::class.java) {
            if (ClickRobotDataBase.instance == null) {
                ClickRobotDataBase.instance = Room.databaseBuilder(
                    KoinJavaComponent.inject(Application::class.java).value,
                    ClickRobotDataBase::class.java,
                    "database_click_robot"
                ).allowMainThreadQueries().build()
            }
        }
    }
    return ClickRobotDataBase.instance!!
}

suspend fun deleteRecords(item: AutoScript) {
    clickRobotDataBase()
        .clickRecordDao()
        .delete(item)
    // Each event goes to the DAO for its runtime type, and events that are neither AutoClickEvent
    // nor AutoMoveEvent are not deleted.
    for (action in item.events) {
        if (action is AutoClickEvent) {
            clickRobotDataBase()
                .clickActionDao()
                .delete(action)
        } else if (action is AutoMoveEvent) {
            clickRobotDataBase()
                .delayActionDao()
                .delete(action)
        }
    }
    // Posted only after all deletes return, so an exception from any DAO call skips it.
    zl.c_2.b().e(RecordListChangedEvent())
}

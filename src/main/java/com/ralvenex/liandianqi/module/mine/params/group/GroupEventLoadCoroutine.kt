/*
 * Builds the shared Room database stored in ClickRobotDataBase.instance the first time it is
 * needed, then runs the load query of its clickRecordDao.
 */
package com.ralvenex.liandianqi.module.mine.params.group

import android.app.Application
import androidx.room.Room
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import org.koin.java.KoinJavaComponent

// Creates the shared database on first use, then loads through its dao.
suspend fun loadGroupEvents() {
    // Double-checked creation: the outer test skips the lock once the database exists, and the
    // inner test under the class lock stops two racing callers from each building one.
    if (ClickRobotDataBase.instance == null) {
        synchronized(ClickRobotDataBase::class.java) {
            if (ClickRobotDataBase.instance == null) {
                ClickRobotDataBase.instance =
                    Room.databaseBuilder(
                        KoinJavaComponent.inject(Application::class.java).value,
                        ClickRobotDataBase::class.java, "database_click_robot"
                    ).allowMainThreadQueries()
                        .build()
            }
        }
    }

    ClickRobotDataBase.instance!!.clickRecordDao().load()
}

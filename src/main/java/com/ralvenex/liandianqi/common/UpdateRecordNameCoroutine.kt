/*
 * Renames a saved script from the rename dialog's input and keeps the in-memory object consistent
 * with the result. On success it posts RecordListChangedEvent and shows a toast; on failure it
 * restores the old name and shows a duplicate-name toast.
 */
package com.ralvenex.liandianqi.common

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.autotask.AutoScript
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import com.ralvenex.liandianqi.databinding.DialogPopBinding
import event.RecordListChangedEvent
import org.koin.java.KoinJavaComponent
import app.common.ToastUtils

// Lazily creates the shared database instance.
private fun clickRobotDataBase(): ClickRobotDataBase {
    // The database is built only once, under the class lock, with the same check-lock-check steps
    // used in the delete path.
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

suspend fun updateRecordName(item: AutoScript,binding: DialogPopBinding,activity: FragmentActivity) {
    val name = binding.etInput.text.toString()
    val oldName = item.displayName
    // The name is set on item before the update because the DAO writes the object itself, and
    // oldName allows rollback.
    item.displayName = name
    // Any exception thrown by update counts as failure, not only a name clash, and leads to the
    // same-name message.
    val isNotConflict = kotlin.runCatching {
        clickRobotDataBase()
            .clickRecordDao()
            .update(item)
    }.isSuccess
    if (isNotConflict) {
        zl.c_2.b().e(RecordListChangedEvent())
        ToastUtils.show(activity, "修改成功")
    }
    if (!isNotConflict) {
        item.displayName = oldName
        ToastUtils.show(activity, "已存在同名的连点记录")
    }
}

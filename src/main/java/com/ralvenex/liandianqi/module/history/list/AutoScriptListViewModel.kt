/*
 * Loads pages of scripts from a Room database and fills each script with its click and swipe
 * tasks, merged into one list ordered by step number. The bundle's list type picks between all
 * scripts and those from the last seven days. The database is built lazily as one shared instance
 * for every caller. After the base class handles a refreshed page, the optional refreshCallback
 * runs, and a RecordListChangedEvent triggers a reload.
 */
package com.ralvenex.liandianqi.module.history.list

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.room.Room
import com.ralvenex.liandianqi.module.base.MYBaseListViewModel
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import app.autotask.AutoScript
import app.autotask.AutoTask
import event.RecordListChangedEvent
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.comparisons.compareValues
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent

/**
 * 功能：脚本列表页面逻辑
 */
class AutoScriptListViewModel(app : Application, bundle: Bundle) :
    MYBaseListViewModel<AutoScript>(app) {

    val listType = bundle.getInt("auto_script_list_type")

    var refreshCallback: (() -> Unit)? = null

    override fun isPageable(): Boolean {
        return true
    }

    // 双重检查创建数据库单例
    private fun database(): ClickRobotDataBase {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // waiting threads from each building a database.
        if (ClickRobotDataBase.instance == null) {
            synchronized(ClickRobotDataBase::class.java) {
                if (ClickRobotDataBase.instance == null) {
                    ClickRobotDataBase.instance = Room.databaseBuilder(
                        KoinJavaComponent.inject<Application>(Application::class.java).value,
                        ClickRobotDataBase::class.java,
                        "database_click_robot"
                    ).allowMainThreadQueries().build()
                }
            }
        }
        // Non-null here because the block above assigns it whenever it was null.
        return ClickRobotDataBase.instance!!
    }

    override suspend fun loadRecords(): List<AutoScript> {
        val list : List<AutoScript>
        // A list type of 0 pages through every script, and any other value keeps only scripts
        // after the cutoff below.
        if (listType == 0) {
            list = database().autoScriptDao().queryPage(pageIndex)
        } else {
            // The cutoff is 7*24*60*60*1000 = 604,800,000 ms before now, which still fits in Int
            // arithmetic.
            val timeStamp = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
            list = database().autoScriptDao().queryRecentPage(timeStamp, pageIndex)
        }

        for (item in list) {
            val scriptId = item.id
            val temp = ArrayList<AutoTask>()
            // The !! throws for a script without an id and lets the swipe query below use scriptId
            // as non-null.
            temp.addAll(database().clickTaskDao().queryClickTasks(scriptId!!))
            temp.addAll(database().swipeTaskDao().querySwipeTasks(scriptId))
            // Lists with zero or one task are already in order and skip sorting.
            if (temp.size > 1) {
                // Stable sort by step number, so click and swipe tasks interleave in script order
                // and ties keep click-before-swipe order.
                temp.sortWith(ItemComparator())
            }
            item.events = temp
        }

        return list
    }

    private class ItemComparator : Comparator<AutoTask> {

        override fun compare(o1: AutoTask, o2: AutoTask): Int {
            return compareValues(o1.eventNum.get() , o2.eventNum.get())
        }
    }

    override fun onPageLoaded(items: List<AutoScript>, isRefresh: Boolean) {
        super.onPageLoaded(items, isRefresh)

        if (isRefresh) {
            // Runs only for a refresh, not when later pages are appended.
            refreshCallback?.invoke()
        }
    }

    override fun onDataReplaced(items: List<AutoScript>, isRefresh: Boolean) {
        super.onDataReplaced(items, isRefresh)

        if (isRefresh) {
            refreshCallback?.invoke()
        }
    }

    /**
     * Delivered on the main thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecordListChangedEvent) {

        reload()
    }

    companion object {

        @JvmStatic
        @BindingAdapter("bindAutoScriptUpdateTime")
        fun setUpdateTime(textView: TextView, time: Long) {
            // The pattern shows minutes but no seconds, in the device's default time zone.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
            textView.text = "更新时间：" + format.format(time)
        }
    }
}

package com.ralvenex.liandianqi.autoscript

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.autotask.AutoClickEvent
import app.autotask.AutoMoveEvent
import app.autotask.AutoScript
import app.autotask.AutoTask
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.data.bean.AutoClickEventParams
import com.ralvenex.liandianqi.data.bean.AutoEventParams
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import com.ralvenex.liandianqi.databinding.ItemEventBinding
import event.RecordListChangedEvent
import org.greenrobot.eventbus.EventBus
import viewmodel.ConfirmDialogViewModel

/** The shared database, built on first use as the other DAO callers do. */
private fun clickRobotDataBase(context: Context): ClickRobotDataBase {
    synchronized(ClickRobotDataBase::class.java) {
        if (ClickRobotDataBase.instance == null) {
            ClickRobotDataBase.instance = Room.databaseBuilder(
                context.applicationContext, ClickRobotDataBase::class.java, "database_click_robot"
            ).allowMainThreadQueries().build()
        }
        return ClickRobotDataBase.instance!!
    }
}

/**
 * The floating window's state, one for the app: the script handed to it and whether it was
 * edited since.
 */
class SuspendViewModel {
    var mAutoScriptEntity: AutoScript? = null
    var mAutoScriptIsEdited = false

    /** The event list beside the panel is open. */
    val oEventListIsShow = MutableLiveData(false)

    /** The script is being played. */
    val oScriptIsRunning = MutableLiveData(false)

    /** The event points on screen are hidden. */
    val oPointIsHide = MutableLiveData(false)

    /** The panel shows only its switch and the fold button. */
    val oSuspendIsFold = MutableLiveData(false)

    /** The event list opens on the panel's left, which it does once the panel is on the right half. */
    val oEventListIsLeft = MutableLiveData(false)

    /** The window that shows this model, while it is up. */
    var host: Host? = null

    /** The event list rows' setting and delete buttons. */
    val eventClickListener = object : EventClickListener {
        override fun onClickSetting(event: AutoTask) {
            host?.showEventParams(event)
        }

        override fun onClickDelete(event: AutoTask) {
            host?.showConfirm(ConfirmDialogViewModel(title = "删除事件", massage = "确定删除事件${event.eventNum.get()}吗？") {
                deleteEvent(event)
            })
        }
    }

    /** The script being recorded or played; a new one when none was handed over. */
    fun script(): AutoScript = mAutoScriptEntity ?: newScript().also { mAutoScriptEntity = it }

    fun onClickSwitcher(view: View?) {
        val host = host ?: return
        if (oScriptIsRunning.value == true) {
            host.stopScript()
            return
        }
        val script = script()
        if (script.events.isEmpty()) {
            host.toast("请先添加点击或滑动事件")
            return
        }
        oScriptIsRunning.value = true
        host.playScript(script) { oScriptIsRunning.value = false }
    }

    fun onClickEvent(view: View?) {
        oEventListIsShow.value = oEventListIsShow.value != true
    }

    fun onClickAddClick(view: View?) {
        val host = host ?: return
        val (x, y) = host.newPointPosition(script().events.size)
        val params = AutoEventParamsUtil.getDefaultAutoClickEventParams()
        addEvent(AutoClickEvent(x, y, params.repeatClickPositionRandomMaxOffset.get()).also { applyParams(it, params) })
    }

    fun onClickAddMove(view: View?) {
        val host = host ?: return
        val (x, y) = host.newPointPosition(script().events.size)
        val params = AutoEventParamsUtil.getDefaultAutoMoveEventParams()
        addEvent(AutoMoveEvent(x, y, x, y - host.moveLength()).also { applyParams(it, params) })
    }

    fun onClickGroupSetting(view: View?) {
        host?.showGroupParams(script())
    }

    fun onClickToggleShow(view: View?) {
        oPointIsHide.value = oPointIsHide.value != true
        host?.refreshPoints()
    }

    fun onClickSave(view: View?) {
        val host = host ?: return
        val script = script()
        if (script.events.isEmpty()) {
            host.toast("请先添加点击或滑动事件")
        } else if (script.key == null) {
            host.showSaveDialog()
        } else {
            saveScript(host.context(), script, script.displayName)
            host.toast("保存成功")
        }
    }

    fun onClickToggleFold(view: View?) {
        oSuspendIsFold.value = oSuspendIsFold.value != true
    }

    fun onClickExit(view: View?) {
        val host = host ?: return
        if (mAutoScriptIsEdited) {
            host.showConfirm(ConfirmDialogViewModel(title = "提示", massage = "事件尚未保存，确定退出吗？", positiveLabel = "退出") { exit() })
        } else {
            exit()
        }
    }

    /** Closes the window; the next start begins a new script. */
    fun exit() {
        host?.stopScript()
        mAutoScriptEntity = null
        mAutoScriptIsEdited = false
        oEventListIsShow.value = false
        oSuspendIsFold.value = false
        oPointIsHide.value = false
        WorkAccessibilityService.oShowSuspendWindow.value = false
    }

    fun addEvent(event: AutoTask) {
        val events = script().events
        events.add(event)
        event.eventNum.set(events.size)
        mAutoScriptIsEdited = true
        host?.refreshEvents()
    }

    fun deleteEvent(event: AutoTask) {
        val events = script().events
        events.remove(event)
        events.forEachIndexed { i, e -> e.eventNum.set(i + 1) }
        mAutoScriptIsEdited = true
        host?.refreshEvents()
    }

    /** An event was moved or its parameters changed. */
    fun onEventEdited() {
        mAutoScriptIsEdited = true
    }

    /**
     * Saves the script under name: a new script is inserted, a saved one is updated and its
     * events are written again. Returns false when another script holds the name.
     */
    fun saveScript(context: Context, script: AutoScript, name: String): Boolean {
        val db = clickRobotDataBase(context)
        val oldName = script.displayName
        val oldKey = script.key
        script.displayName = name
        script.updateTime = System.currentTimeMillis()
        try {
            db.runInTransaction(Runnable {
                val key = script.key
                if (key == null) {
                    script.key = db.autoScriptDao().insert(script)
                } else {
                    db.autoScriptDao().update(script)
                    db.clickTaskDao().queryClickTasks(key).forEach { db.clickTaskDao().delete(it) }
                    db.swipeTaskDao().querySwipeTasks(key).forEach { db.swipeTaskDao().delete(it) }
                }
                script.events.forEachIndexed { i, event ->
                    event.groupId = script.key
                    event.eventNum.set(i + 1)
                    event.key = null
                    when (event) {
                        is AutoClickEvent -> event.key = db.clickTaskDao().insert(event)
                        is AutoMoveEvent -> event.key = db.swipeTaskDao().insert(event)
                    }
                }
            })
        } catch (e: SQLiteConstraintException) {
            script.displayName = oldName
            script.key = oldKey
            return false
        }
        mAutoScriptIsEdited = false
        EventBus.getDefault().post(RecordListChangedEvent())
        return true
    }

    private fun newScript(): AutoScript {
        val params = AutoEventParamsUtil.getDefaultAutoGroupEventParams()
        return AutoScript().also { applyGroupParams(it, params) }
    }

    /** The rows' buttons: the setting icon opens the event's parameters, the delete icon removes it. */
    interface EventClickListener {
        fun onClickSetting(event: AutoTask)
        fun onClickDelete(event: AutoTask)
    }

    /** What the floating window does for this model. */
    interface Host {
        fun context(): Context
        fun refreshEvents()
        fun refreshPoints()
        fun newPointPosition(index: Int): Pair<Int, Int>
        fun moveLength(): Int
        fun showEventParams(event: AutoTask)
        fun showGroupParams(script: AutoScript)
        fun showConfirm(viewModel: ConfirmDialogViewModel)
        fun showSaveDialog()
        fun playScript(script: AutoScript, onFinished: () -> Unit)
        fun stopScript()
        fun toast(text: String)
    }

    companion object {
        /** Lists the script's events in rec, one item_event row each. */
        @JvmStatic
        fun bindEventList(rec: RecyclerView, script: AutoScript?, listener: EventClickListener?) {
            val adapter = rec.adapter as? EventListAdapter ?: EventListAdapter().also {
                rec.layoutManager = LinearLayoutManager(rec.context)
                rec.adapter = it
            }
            adapter.update(script?.events.orEmpty(), listener)
        }

        /** Copies the duration, repeat gap and count (and a click's position offset) onto event. */
        @JvmStatic
        fun applyParams(event: AutoTask, params: AutoEventParams) {
            event.pressDurationMs = params.duration.get()
            event.intervalMs = params.repeatGap.get()
            event.intervalRandomMaxOffsetMs = params.repeatGapRandomMaxOffset.get()
            event.repeatCount.set(params.repeatCount.get())
            if (event is AutoClickEvent && params is AutoClickEventParams) {
                event.randomMaxOffset = params.repeatClickPositionRandomMaxOffset.get()
            }
        }

        /** Copies the gaps between events and rounds and the round count onto script. */
        @JvmStatic
        fun applyGroupParams(script: AutoScript, params: AutoGroupEventParams) {
            script.eventGap = params.eventGap.get()
            script.eventGapRandomMaxOffset = params.eventGapRandomMaxOffset.get()
            script.intervalMs = params.repeatGap.get()
            script.intervalRandomMaxOffsetMs = params.repeatGapRandomMaxOffset.get()
            script.repeatCount.set(params.repeatCount.get())
        }
    }

    private class EventListAdapter : RecyclerView.Adapter<EventListAdapter.Holder>() {
        private var events: List<AutoTask> = emptyList()
        private var listener: EventClickListener? = null

        fun update(events: List<AutoTask>, listener: EventClickListener?) {
            this.events = events.toList()
            this.listener = listener
            notifyDataSetChanged()
        }

        override fun getItemCount() = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val event = events[position]
            holder.binding.viewModel = event
            holder.binding.onItemClickListener = View.OnClickListener { v ->
                val l = listener ?: return@OnClickListener
                if (v.id == R.id.delete) l.onClickDelete(event) else l.onClickSetting(event)
            }
            holder.binding.executePendingBindings()
        }

        class Holder(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

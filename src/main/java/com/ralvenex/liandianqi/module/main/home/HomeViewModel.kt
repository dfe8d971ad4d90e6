package com.ralvenex.liandianqi.module.main.home

import account.UserStore
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.welsalia.common.data.bean.User
import com.ralvenex.liandianqi.module.base.MYBaseViewModel
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase
import event.RecordListChangedEvent
import logging.Logger
import app.autotask.AutoScript
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent

class HomeViewModel(app: Application) : MYBaseViewModel(app) {
    val loading = MutableLiveData(false)
    val scripts = MutableLiveData<List<AutoScript>>(emptyList())
    val user = MutableLiveData<User>(UserStore.getCurrentUser(app))


    /** Loads every script and attaches its steps from both step tables, sorted. */
    suspend fun loadScripts(): List<AutoScript> {
        val autoScripts = database().clickRecordDao().loadAll()
        for (script in autoScripts) {
            val steps = ArrayList<Any>()
            // A null id throws here, failing the whole load into refresh's onError.
            steps.addAll(database().stepDao().loadByRecordId(script.id!!))
            steps.addAll(database().extraStepDao().loadByRecordId(script.id!!))
            // Both tables' steps are sorted together, so order doesn't depend on the source table.
            steps.sortWith(StepComparator())
            script.steps = steps
        }
        return autoScripts
    }

    /** Returns the shared database, creating it on first use. */
    private fun database(): ClickRobotDataBase {
        if (ClickRobotDataBase.instance == null) {
            synchronized(ClickRobotDataBase::class.java) {
                // Rechecked under the lock so two threads that both saw null don't each build a
                // database.
                if (ClickRobotDataBase.instance == null) {
                    ClickRobotDataBase.instance = Room.databaseBuilder(
                        KoinJavaComponent.inject<Application>(Application::class.java).value,
                        ClickRobotDataBase::class.java,
                        "database_click_robot"
                    ).allowMainThreadQueries().build()
                }
            }
        }
        return ClickRobotDataBase.instance!!
    }


    fun refresh() {
        launchWithLoading {
            loadScripts()
        }.onSuccess {
            // On failure the previous list stays as it was.
            scripts.value = it
        }.onError {
            Logger.e("onRefresh error: ${it.stackTraceToString()}")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecordListChangedEvent) {
        // Each change reloads every script, not just the changed one.
        refresh()
    }

}

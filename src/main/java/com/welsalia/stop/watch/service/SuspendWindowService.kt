/*
 * Lifecycle-aware service that shows or hides a floating window by observing
 * FloatingVm.isFloatingShown. A start command carrying ACTION_TOGGLE_CLOCK_FLOAT turns the float
 * off and stops the service, and any other start attaches a FloatWindowToggle observer.
 */
package com.welsalia.stop.watch.service

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleService
import com.welsalia.stop.watch.vm.FloatingVm

class SuspendWindowService : LifecycleService() {

    /**
     * These three lateinit fields throw if they are read before they are assigned.
     */
    lateinit var windowManager: WindowManager

    lateinit var floatRootView: View

    lateinit var layoutParams: WindowManager.LayoutParams

    var isShowing: Boolean = false

    override fun onCreate() {
        super.onCreate()

    }

    override
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The clock float is switched off: the window goes and the service stops.
        if (intent?.action == ACTION_TOGGLE_CLOCK_FLOAT) {
            FloatingVm.isFloatingShown.value = false
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating the service after this stop.
            return START_NOT_STICKY
        }

        // The observer is bound to this service's lifecycle, so LiveData drops it when the service
        // is destroyed; each non-toggle start adds another one.
        FloatingVm.isFloatingShown.observe(this, FloatWindowToggle(this))

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {

        const val DEFAULT_ID = 0

        const val ACTION_TOGGLE_CLOCK_FLOAT = "com.welsalia.stop.watch.TOGGLE_CLOCK_FLOAT"
    }

}

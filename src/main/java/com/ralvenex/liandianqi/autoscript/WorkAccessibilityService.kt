package com.ralvenex.liandianqi.autoscript

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.autotask.AutoScript
import com.welsalia.stop.watch.service.FunctionObserver
import org.koin.java.KoinJavaComponent

/**
 * The auto-clicker's accessibility service. While it is connected, oShowSuspendWindow shows (true)
 * or closes (false) the floating window, and the window plays scripts through dispatchGesture.
 */
class WorkAccessibilityService : AccessibilityService(), LifecycleOwner {

    companion object {
        /** Asks the connected service to show (true) or close (false) the floating window. */
        @JvmField
        val oShowSuspendWindow = MutableLiveData(false)

        /** Hands an observed value to callback, as the service's observers do. */
        @JvmStatic
        fun notifyCallback(value: Any?, callback: (Any?) -> Unit) = callback.invoke(value)
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val suspendViewModel: SuspendViewModel by lazy {
        KoinJavaComponent.get(SuspendViewModel::class.java)
    }

    /** The floating window while it is up. */
    var suspendWindow: SuspendWindow? = null
        private set

    private var player: ScriptPlayer? = null

    private val windowObserver = FunctionObserver<Boolean?>(1) { show ->
        if (show == true) showSuspendWindow() else closeSuspendWindow()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        AccessibilityUtil.setServiceRunning(WorkAccessibilityService::class.java, true)
        oShowSuspendWindow.observeForever(windowObserver)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
        stopScript()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        disconnect()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    private fun disconnect() {
        oShowSuspendWindow.removeObserver(windowObserver)
        closeSuspendWindow()
        AccessibilityUtil.setServiceRunning(WorkAccessibilityService::class.java, false)
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }

    private fun showSuspendWindow() {
        if (suspendWindow != null) return
        suspendWindow = SuspendWindow(this, suspendViewModel).also { it.show() }
    }

    private fun closeSuspendWindow() {
        stopScript()
        suspendWindow?.dismiss()
        suspendWindow = null
    }

    /** Plays script; onFinished runs when it ends or is stopped. */
    fun playScript(script: AutoScript, onFinished: () -> Unit) {
        stopScript()
        player = ScriptPlayer(this, script) {
            player = null
            onFinished()
        }.also { it.start() }
    }

    fun stopScript() {
        player?.stop()
    }
}

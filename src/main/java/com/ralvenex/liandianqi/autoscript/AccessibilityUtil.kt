package com.ralvenex.liandianqi.autoscript

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Which accessibility services of the app are connected, and the way to the settings page where
 * the user turns them on.
 */
object AccessibilityUtil {

    private val connected = mutableSetOf<Class<*>>()

    /** True while the system holds the service connected (after onServiceConnected). */
    @JvmStatic
    fun isServiceRunning(service: Class<*>): Boolean = synchronized(connected) { service in connected }

    internal fun setServiceRunning(service: Class<*>, running: Boolean) {
        synchronized(connected) { if (running) connected.add(service) else connected.remove(service) }
    }

    @JvmStatic
    fun openAccessibilitySettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

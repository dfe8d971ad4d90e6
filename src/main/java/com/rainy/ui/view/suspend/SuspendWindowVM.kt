package com.rainy.ui.view.suspend

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import org.koin.java.KoinJavaComponent

/** The floating-window library's state; permissionHelper answers and asks for the overlay permission. */
object SuspendWindowVM {

    @JvmField
    val permissionHelper = PermissionHelper()

    class PermissionHelper {

        private val context: Context
            get() = KoinJavaComponent.get(Application::class.java)

        /** Whether the app may draw over other apps. */
        fun isPermissionGranted(): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

        /**
         * Opens the system page where the user lets the app draw over other apps; onGranted runs
         * when activity comes back with the permission given (at once if it is given already).
         */
        fun requestPermission(activity: Activity, onGranted: () -> Unit = {}) {
            if (isPermissionGranted()) {
                onGranted()
                return
            }
            val application = activity.application
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(resumed: Activity) {
                    if (resumed !== activity) return
                    application.unregisterActivityLifecycleCallbacks(this)
                    if (isPermissionGranted()) onGranted()
                }

                override fun onActivityCreated(a: Activity, state: Bundle?) {}
                override fun onActivityStarted(a: Activity) {}
                override fun onActivityPaused(a: Activity) {}
                override fun onActivityStopped(a: Activity) {}
                override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
                override fun onActivityDestroyed(a: Activity) {
                    if (a === activity) application.unregisterActivityLifecycleCallbacks(this)
                }
            })
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
        }
    }
}

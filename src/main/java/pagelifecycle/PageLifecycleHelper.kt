package pagelifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity of the page last created, for code that needs the page in front.
 */
object PageLifecycleHelper {

    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun setup(activity: Activity?) {
        if (activity != null && current?.get() == null) attach(activity)
    }

    @JvmStatic
    fun currentActivity(): Activity? = current?.get()
}

/*
 * Static helpers bound to the shared app context from Utils: starting an activity, showing a short
 * toast from any thread, and reading resources.
 */
package app.helper

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.widget.Toast
import com.rainy.utils.ThreadUtils
import com.rainy.utils.Utils

object ActivityUtils {

    @JvmStatic
    fun startActivityClear(target: Class<*>) {
        Utils.context.startActivity(Intent(Utils.context, target).apply {
            // NEW_TASK is required whenever startActivity is called on a context that is not an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    @JvmStatic
    fun showToast(msg: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(Utils.context, msg, Toast.LENGTH_SHORT).show()
        } else {
            // Toasts must be shown from the main thread
            ThreadUtils.runOnUiThread(null) {
                Toast.makeText(Utils.context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun getResources(): Resources {
        return Utils.context.resources
    }
}

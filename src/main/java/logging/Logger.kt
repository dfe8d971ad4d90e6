package logging

import android.util.Log

object Logger {
    private const val TAG = "liandianqi"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}

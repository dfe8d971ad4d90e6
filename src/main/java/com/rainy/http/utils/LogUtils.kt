package com.rainy.http.utils

import android.util.Log

/**
 * Log output of the HTTP layer.
 */
object LogUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

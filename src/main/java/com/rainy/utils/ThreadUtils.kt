package com.rainy.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

  val mainHandler = Handler(Looper.getMainLooper())

  object Scheduler {
    // A null delay posts the action at once; otherwise it runs on the main thread after delay
    // milliseconds.
    fun post(delay: Long?, action: () -> Unit) {
      if (delay != null) {
        mainHandler.postDelayed(action, delay)
      } else {
        mainHandler.post(action)
      }
    }
  }

  /** Runs action on the main thread after delay milliseconds. */
  @JvmStatic
  fun postDelayed(delay: Long, action: () -> Unit) {
    Scheduler.post(delay, action)
  }

  /** Runs action on the main thread, at once for a null delay. */
  @JvmStatic
  fun runOnUiThread(delay: Long?, action: () -> Unit) {
    Scheduler.post(delay, action)
  }
}

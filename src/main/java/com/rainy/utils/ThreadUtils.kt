package com.rainy.utils

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.u1_2
import app.ui.dispatch.UiActionRunnable

object ThreadUtils {

  val mainHandler = Handler(Looper.getMainLooper())

  object Scheduler {
    // A null delay posts the action at once; otherwise it runs on the main thread after delay
    // milliseconds.
    fun post(delay: Long?, action: () -> Unit) {
      if (delay != null) {
        mainHandler.postDelayed(u1_2(action, 8), delay)
      } else {
        mainHandler.post(UiActionRunnable(action, 8))
      }
    }
  }
}

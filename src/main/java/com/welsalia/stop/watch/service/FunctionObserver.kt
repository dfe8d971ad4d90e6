package com.welsalia.stop.watch.service

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer, so every change is passed straight to callback.
 */
class FunctionObserver<T>(val kind: Int, val callback: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) {
        // kind only tells the owner apart (0: SuspendWindowService, otherwise WorkAccessibilityService);
        // both forward the value unchanged
        when (kind) {
            0 -> {
                callback.invoke(value)
            }

            else -> {
                callback.invoke(value)

            }
        }
    }
}

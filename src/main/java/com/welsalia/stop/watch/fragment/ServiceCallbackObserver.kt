/*
 * Forwards LiveData values to a callback. Types 0 and 1 call it directly, and every other type
 * routes the value and callback through WorkAccessibilityService.notifyCallback.
 */
package com.welsalia.stop.watch.fragment

import androidx.lifecycle.Observer
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService

class ServiceCallbackObserver(private val type: Int, private val callback: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> callback.invoke(it)
            1 -> callback.invoke(it)
            else -> WorkAccessibilityService.notifyCallback(it, callback)
        }
    }
}

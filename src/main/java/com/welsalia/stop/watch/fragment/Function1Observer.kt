/*
 * Adapts a one-argument function to a LiveData Observer. Every emitted value goes to callback
 * whatever type was given.
 */
package com.welsalia.stop.watch.fragment

import androidx.lifecycle.Observer

class Function1Observer(private val type: Int, private val callback: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> callback.invoke(it)
            else -> callback.invoke(it)
        }
    }
}

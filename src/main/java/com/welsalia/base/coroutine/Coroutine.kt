package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a block off the main thread and hands its result or its error to the callbacks set with
 * onSuccess and onError, which run on the main thread. The callbacks may be set right after the
 * launch: the block starts on the next main-loop turn.
 */
class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {

    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (suspend CoroutineScope.() -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) { block() }
                success?.invoke(this, result)
            } catch (e: Throwable) {
                error?.invoke(this, e)
            } finally {
                finally?.invoke(this)
            }
        }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = apply { success = block }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = block }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> = apply { finally = block }

    /** The same callbacks, for callers that pass the coroutine first (the generated bindings). */
    companion object {
        @JvmStatic
        fun <T> onSuccess(coroutine: Coroutine<T>, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> =
            coroutine.onSuccess(block)

        @JvmStatic
        fun <T> onError(coroutine: Coroutine<T>, block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> =
            coroutine.onError(block)
    }
}

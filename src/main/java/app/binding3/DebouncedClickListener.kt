/*
 * Drops clicks that come within the interval of the last accepted one. An accepted click runs
 * callBack first, then the wrapped listener with the view, if one is set.
 */
package app.binding3

import android.view.View

/**
 * 按钮防抖动点击监听器
 * 设置 minIntervalMillis的间隔下一次点击才会执行
 */
open class DebouncedClickListener(val minIntervalMillis: Int? = null, val callBack: () -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    /** Set by the constructors that wrap a View.OnClickListener; it gets the clicked view. */
    private var clickListener: View.OnClickListener? = null

    /**
     * Passes an empty lambda as callBack, so only the wrapped listener does any work for this
     * instance.
     */
    constructor(minIntervalMillis: Int?, listener: View.OnClickListener) : this(minIntervalMillis, {}) {
        clickListener = listener
    }

    constructor(listener: View.OnClickListener) : this(null, listener)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The interval defaults to 500 ms and must be strictly exceeded. If a click was accepted
        // at 1,000, a click at 1,400 is dropped and lastClickTime stays 1,000; a click at 1,600
        // runs.
        val enable = (currentTime - lastClickTime) > (minIntervalMillis ?: 500)

        if (enable) {
            lastClickTime = currentTime
            callBack.invoke()
            clickListener?.onClick(v)
        }
    }
}

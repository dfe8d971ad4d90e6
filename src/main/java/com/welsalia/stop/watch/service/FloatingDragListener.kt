/*
 * Drags a floating window. Each move event shifts the window's layout params by the finger's
 * movement since the previous event and reapplies them through the WindowManager. The last raw
 * screen position is the only state kept between events.
 */
package com.welsalia.stop.watch.service

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/** Moves the floating window along with the finger. */
class FloatingDragListener(
    private val wl: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {

    private var lastRawX = 0
    private var lastRawY = 0

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = motionEvent.rawX.toInt()
                lastRawY = motionEvent.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = motionEvent.rawX.toInt()
                val rawY = motionEvent.rawY.toInt()
                // Raw coordinates are screen-based, so they stay stable while the window moves
                // under the finger; for example, a move from (100, 200) to (130, 190) shifts wl by
                // 30 and -10.
                val dx = rawX - lastRawX
                val dy = rawY - lastRawY

                lastRawX = rawX
                lastRawY = rawY

                wl.x += dx
                wl.y += dy

                windowManager.updateViewLayout(view, wl)
            }
        }

        // Returning false leaves the event to the view, so later moves reach this listener only if
        // the view's own handling consumes the down event.
        return false
    }
}

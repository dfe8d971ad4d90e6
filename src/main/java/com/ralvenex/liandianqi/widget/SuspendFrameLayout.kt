package com.ralvenex.liandianqi.widget

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.log.LogUtil

/**
 * Children get taps; this layout takes over only once a long press has turned into a drag.
 */
class SuspendFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downRawX = 0f
    private var downRawY = 0f
    private var viewX = 0
    private var viewY = 0

    private var viewPositionUpdateListener: ((Int, Int) -> Unit)? = null
    private var viewPositionGetFun: (() -> Pair<Int, Int>?)? = null

    // 长按阈值（毫秒）
    private val longPressTimeout = 200
    private var downTime = 0L
    private var longPressed = false

    // 触发拖动标志
    private var dragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dragging = false
                downTime = System.currentTimeMillis()
                longPressed = false
            }

            // The long press is checked only when a move arrives, so a finger held perfectly still
            // never triggers it or the vibration.
            MotionEvent.ACTION_MOVE -> {
                // 长按判定
                if (!longPressed && System.currentTimeMillis() - downTime >= longPressTimeout) {
                    // 触发震动反馈
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Vibrates only on API 26+, where VibrationEffect exists; older devices
                        // still get the long press.
                        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                    // 标记为已长按
                    longPressed = true
                }
                // 已长按才能进入拖动
                if (longPressed) {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // Both deltas must be non-zero, so a purely horizontal or vertical move does
                    // not start a drag.
                    if (dx != 0f && dy != 0f) {
                        viewPositionGetFun?.invoke()?.let {
                            viewX = it.first
                            viewY = it.second
                        }
                        // 记录拖动 (并非再次触发了长按)
                        dragging = true
                    }
                }
            }
        }
        // Returning true makes the framework send ACTION_CANCEL to the child and route later
        // events to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(event.action==MotionEvent.ACTION_MOVE){
            LogUtil.d("onTouchEvent, rawX: ${event.rawX}, rawY: ${event.rawY}, downX: ${downRawX}, downY: ${downRawY}")
            // downRaw is not reset at intercept time, so the first delta includes all movement
            // since the down.
            val dx = event.rawX - downRawX
            val dy = event.rawY - downRawY
            if (dx != 0f && dy != 0f) {
                val newViewX = viewX + dx
                val newViewY = viewY + dy
                if (newViewX > 0 || newViewY > 0) {
                    viewX = newViewX.toInt()
                    viewY = newViewY.toInt()
                    downRawX = event.rawX
                    downRawY = event.rawY
                    viewPositionUpdateListener?.invoke(viewX, viewY)
                }
            }
        }
        // Always claims the event so the rest of the gesture keeps arriving here.
        return true
    }

    fun setViewPositionGetFun(viewPositionGetFun: () -> Pair<Int, Int>?) {
        this.viewPositionGetFun = viewPositionGetFun
    }

    fun setViewPositionUpdateListener(listener: (Int, Int) -> Unit) {
        this.viewPositionUpdateListener = listener
    }
}

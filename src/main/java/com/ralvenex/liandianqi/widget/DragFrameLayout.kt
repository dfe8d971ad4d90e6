package com.ralvenex.liandianqi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import util.DimenUtil
import kotlin.math.abs

/**
 * Does not move itself: it reports drag positions through the update listener and leaves placement
 * to the caller. A touch that never passes the threshold counts as a click.
 */
class DragFrameLayout @JvmOverloads constructor(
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
    private var viewClickListener: (() -> Unit)? = null

    // 是否可以点击
    private var touchable: Boolean = true

    fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }

    fun setViewClickListener(listener: () -> Unit) {
        this.viewClickListener = listener
    }

    /**
     * 设置一个获取坐标的函数
     */
    fun setViewPositionGetFun(viewPositionGetFun: () -> Pair<Int, Int>?) {
        this.viewPositionGetFun = viewPositionGetFun
    }

    fun setViewPositionUpdateListener(listener: (Int, Int) -> Unit) {
        this.viewPositionUpdateListener = listener
    }

    // 像素阈值：4dp -> px
    private val moveThreshold by lazy { DimenUtil.dp2px(4, context) }
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchable) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // 只有超出阈值才进入拖动状态
                if (!dragging &&
                    (abs(event.rawX - downRawX) > moveThreshold ||
                            abs(event.rawY - downRawY) > moveThreshold)
                ) {
                    dragging = true
                }
                // Under the threshold, moves are passed on untouched and no position is reported.
                if (!dragging) return super.onTouchEvent(event)

                // The caller's position wins on each move. If it returns null, the last stored
                // position is kept.
                viewPositionGetFun?.invoke()?.let {
                    viewX = it.first
                    viewY = it.second
                }

                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (dx != 0f || dy != 0f) {
                    val newViewX = viewX + dx
                    val newViewY = viewY + dy
                    // Skipped only when both coordinates would be zero or below. The anchor then
                    // stays put, so the offset keeps growing.
                    if (newViewX > 0 || newViewY > 0) {
                        // toInt() truncates: viewX 100 plus dx 12.7 gives 112.
                        viewX = newViewX.toInt()
                        viewY = newViewY.toInt()
                        // Moving the anchor makes the next dx relative to this event, not to the
                        // original down.
                        downRawX = event.rawX
                        downRawY = event.rawY
                        viewPositionUpdateListener?.invoke(viewX, viewY)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // 未拖动才视为点击
                if (!dragging) {
                    viewClickListener?.invoke()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}

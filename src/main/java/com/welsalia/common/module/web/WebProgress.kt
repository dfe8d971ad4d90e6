package com.welsalia.common.module.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A thin bar across the top of a web page showing how much of it has loaded; gone once loaded.
 */
class WebProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { color = Color.parseColor("#FF2F6BFF") }

    /** 0 to 100. */
    var progress: Int = 0
        private set

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        visibility = if (progress >= 100) GONE else VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}

package com.ralvenex.liandianqi.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.ralvenex.liandianqi.R

/**
 * QMUI's tab segment with the scroll mode as an enum and a drawable as its indicator; tab titles
 * take the app's colours and a 15sp size (the app theme has no QMUI tab attributes).
 */
class IFixQMUITabSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUITabSegment(context, attrs) {

    init {
        val textSize = (15 * resources.displayMetrics.scaledDensity).toInt()
        updateParentTabBuilder { builder ->
            builder.setColorAttr(0, 0)
                .setColor(
                    ContextCompat.getColor(context, R.color.text_secondary),
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
                .setTextSize(textSize, textSize)
        }
    }

    enum class ScrollMode { Scrollable, Fixed }

    fun setScrollMode(mode: ScrollMode) {
        setMode(if (mode == ScrollMode.Fixed) MODE_FIXED else MODE_SCROLLABLE)
    }

    /** Draws the drawable under the selected tab, as wide as the tab. */
    fun setIndicatorDrawable(drawable: Drawable) {
        setIndicator(QMUITabIndicator(drawable, false, false))
    }
}

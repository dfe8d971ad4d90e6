package com.rainy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of a settings list: an icon and a title; SettingItemUtils sets them from bindings.
 */
class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val iconView = ImageView(context)
    val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        addView(iconView, LayoutParams((24 * dp).toInt(), (24 * dp).toInt()))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = (12 * dp).toInt() })
    }
}

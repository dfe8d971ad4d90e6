package com.rainy.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * A page's title bar: a back button that leaves the page and a centred title.
 */
class ActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backView = ImageView(context)
    val titleView = TextView(context)

    init {
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        backView.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
        backView.scaleType = ImageView.ScaleType.CENTER
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
        addView(backView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Sets the title. */
    fun m(title: CharSequence?) {
        titleView.text = title
    }
}

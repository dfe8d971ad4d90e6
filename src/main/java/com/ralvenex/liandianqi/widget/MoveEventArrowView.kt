package com.ralvenex.liandianqi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Plain View with no drawing or touch handling of its own.
 */
class MoveEventArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
}

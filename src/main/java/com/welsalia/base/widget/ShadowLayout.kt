package com.welsalia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A card-like container: its content over a soft shadow (an elevation of 2dp). */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        elevation = 2 * resources.displayMetrics.density
    }
}

/*
 * A LinearLayout that inflates view_custom_kill into itself through data binding and exposes the
 * binding, so callers can reach its child views.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ViewCustomKillBinding

class CustomKillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewCustomKillBinding

    init {
        // Passing true for attachToRoot adds the layout's views as children of this view.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_kill, this, true)
    }

}

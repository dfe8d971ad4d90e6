/*
 * Hosts only its layout. init inflates view_custom_invert into this LinearLayout and exposes the
 * children through the public binding field, with no behaviour of its own.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ViewCustomInvertBinding

class CustomInvertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewCustomInvertBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_invert, this, true)
    }
}

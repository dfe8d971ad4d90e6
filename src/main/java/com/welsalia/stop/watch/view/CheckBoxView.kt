/*
 * A two-option selector that inflates its layout into itself and shows a title with a left and a
 * right choice, each made of a text and an icon. bindOptions fills in the texts and marks one side
 * as selected by colour and icon through the companion helpers. It also wires each text and icon
 * to a listener that receives this view and the caller's action. The binding comes from the init
 * block, so bindOptions works only after construction.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ViewCheckboxBinding

class CheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewCheckboxBinding
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Both helpers take the text and icon as arguments, so either side can be given either
         * look. The caller decides which pair of views gets each one.
         */
        fun applySelected(textView: TextView, imageView: ImageView) {
            textView.setTextColor(Color.parseColor("#5765FF"))
            imageView.setImageResource(R.mipmap.view_checkbox_select)
        }

        fun applyNormal(textView: TextView, imageView: ImageView) {
            textView.setTextColor(Color.parseColor("#ff8a8a8a"))
            imageView.setImageResource(R.mipmap.view_checkbox_normal)
        }
    }
    init {
        // 使用DataBindingUtil加载布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_checkbox, this, true)
    }

    // 方法来绑定操作到binding
    fun bindOptions(title: String, left: String, right: String, defaultState: Boolean, action: (Boolean) -> Unit) {
        // True selects the left option, false the right one.
        if (defaultState) {
            // The unselected side is styled first and the selected side second. Each call touches
            // only its own pair of views.
            applyNormal(binding.tvRight, binding.imgRight)
            applySelected(binding.tvLeft, binding.imgLeft)

        } else {
            applyNormal(binding.tvLeft, binding.imgLeft)
            applySelected(binding.tvRight, binding.imgRight)
        }
        binding.tvTitle.text = title
        binding.tvLeft.text = left
        binding.tvRight.text = right

        // 设置点击监听器
        binding.tvLeft.setOnClickListener(MultiClickListener(0, this, action))
        binding.imgLeft.setOnClickListener(CheckBoxSelectTrueListener(this, action))
        // Both right-side views get a CheckBoxSelectFalseListener, so a tap on the label or on the
        // icon is handled the same way.
        binding.tvRight.setOnClickListener(CheckBoxSelectFalseListener(this, action))
        binding.imgRight.setOnClickListener(CheckBoxSelectFalseListener(this, action))
    }
}

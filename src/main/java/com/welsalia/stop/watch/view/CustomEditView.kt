/*
 * A row of four time choices. init inflates the layout, resets every choice to the unselected look
 * with applyStyles, and gives each TextView a SeckillTimeClickListener. Each listener is built
 * from a number, a flag, this view and the TextView that was tapped. Each listener holds this
 * view, whose applyStyles and action are public.
 */
package com.welsalia.stop.watch.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.binding2.setStrokeStyle
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ViewCustomEditBinding

class CustomEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewCustomEditBinding
    /**
     * Callback that takes a time and an enable flag. It stays null until a caller assigns it.
     */
    var action: ((time: Long, isEnable: Boolean) -> Unit)? = null

    companion object {
        const val DEFAULT_STATE = 0
    }
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_edit, this, true)
      // Must follow the inflate above, because applyStyles reads binding.
      applyStyles()
        binding.tvTime1.setOnClickListener(
            SeckillTimeClickListener(
                10,
                false,
                this,
                binding.tvTime1
            )
        )
        binding.tvTime2.setOnClickListener(
            SeckillTimeClickListener(
                20,
                false,
                this,
                binding.tvTime2
            )
        )
        // The third and fourth choices share the number 24 and differ only in the flag passed.
        binding.tvTime3.setOnClickListener(
            SeckillTimeClickListener(
                24,
                false,
                this,
                binding.tvTime3
            )
        )
        binding.tvTime4.setOnClickListener(
            SeckillTimeClickListener(
                24,
                true,
                this,
                binding.tvTime4
            )
        )


    }

    /**
     * Being public, it can be called again to return all four choices to grey text with a light
     * outline.
     */
    fun applyStyles() {
        binding.tvTime1.setTextColor(Color.parseColor("#999999"))
        binding.tvTime2.setTextColor(Color.parseColor("#999999"))
        binding.tvTime3.setTextColor(Color.parseColor("#999999"))
        binding.tvTime4.setTextColor(Color.parseColor("#999999"))
        binding.tvTime1.setStrokeStyle(Color.WHITE, 4f, 1, Color.parseColor("#D4D2D5"))
        binding.tvTime2.setStrokeStyle(Color.WHITE, 4f, 1, Color.parseColor("#D4D2D5"))
        binding.tvTime3.setStrokeStyle(Color.WHITE, 4f, 1, Color.parseColor("#D4D2D5"))
        // The fourth choice is filled with the outline colour instead of white, so it looks
        // different from the other three even in the default state.
        binding.tvTime4.setStrokeStyle(
            Color.parseColor("#D4D2D5"),
            4f,
            1,
            Color.parseColor("#D4D2D5")
        )

      }
}

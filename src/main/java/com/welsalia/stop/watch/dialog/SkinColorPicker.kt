/*
 * Holds the custom skin's background colour, text colour and opacity, and builds the rows of
 * colour swatches. The slider writes alpha and updates the preview through bind, which
 * SkinBindAction sets first. A swatch click hands that swatch's hex string to the action given to
 * addColorOptions.
 */
package com.welsalia.stop.watch.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.welsalia.stop.watch.databinding.DialogSkinBinding
import com.google.common.primitives.a_2
import app.binding2.setStrokeStyle

class SkinColorPicker : SeekBar.OnSeekBarChangeListener {
    /**
     * Each hex string becomes one swatch through Color.parseColor, so a malformed entry would
     * throw while the row is built.
     */
    val colors = arrayListOf(
        "#FFFFFF", "#333333", "#6B9D9B",
        "#CDD8C1", "#DFCBEF", "#E995B1",
        "#7696FA", "#F7CD64", "#AD3335",
        "#EAB492"
    )

    lateinit var bind: DialogSkinBinding

    var selectedColor: Int = Color.parseColor("#333333")
    var defaultColor: Int = Color.parseColor("#ffffff")
    /**
     * Opacity from 0 to 1, written here as progress / 100.
     */
    var alpha: Float = 1f

    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(bar: SeekBar?, i: Int, z: Boolean) {
        // Only drags by the user count, so progress set from code leaves alpha and the preview
        // unchanged.
        if (!z) {
            return
        }
        // For example, progress 45 gives alpha 0.45f, shows the preview time at that opacity and
        // sets the label to "45%".
        alpha = i / 100f
        bind.tvTime.alpha = alpha
        bind.tvProgress.text = "${i}%"
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }

    companion object {
        fun addColorOptions(
            colorPicker: SkinColorPicker,
            linearLayout: LinearLayout,
            isText: Boolean,
            action: (String) -> Unit
        ) {
            // Each call appends one swatch per colour, so calling it twice on the same layout adds
            // every colour twice.
            for (color in colorPicker.colors) {
                val colorItemLayout = LinearLayout(linearLayout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        a_2.B(24),
                        a_2.B(24)
                    ).apply {
                        // Equal weights split the row's width evenly among the wrappers.
                        weight = 1f // 设置权重为1
                    }
                }
                val colorOption = View(linearLayout.context).apply {
                    // Text swatches get rounder corners (16) than background swatches (4).
                    val roundCorner = if (isText) {
                        16f
                    } else {
                        4f
                    }
                    setStrokeStyle(
                        Color.parseColor(color),
                        roundCorner,
                        1,
                        Color.parseColor("#EAECFF")
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        a_2.B(24),
                        a_2.B(24)
                    )
                    setOnClickListener {
                        action.invoke(color)
                    }
                }
                colorItemLayout.addView(colorOption)
                linearLayout.addView(colorItemLayout)
            }
        }
    }
}

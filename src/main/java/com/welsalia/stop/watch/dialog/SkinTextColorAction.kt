/*
 * Parses a color string, keeps it as the picker's default color and previews it as the time view's
 * text color; a bad string throws.
 */
package com.welsalia.stop.watch.dialog

import android.graphics.Color
import com.welsalia.stop.watch.databinding.DialogSkinBinding

class SkinTextColorAction(
    private val colorPicker: SkinColorPicker,
    private val binding: DialogSkinBinding,
) : (String) -> Unit {
    override fun invoke(color: String) {
        val textColor = Color.parseColor(color)
        colorPicker.defaultColor = textColor
        binding.tvTime.setTextColor(textColor)
    }
}

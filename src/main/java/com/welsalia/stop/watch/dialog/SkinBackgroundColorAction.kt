/*
 * Parses a color string such as "#FF0000", keeps it as the picker's selected color and previews it
 * as the time view's background; a string that cannot be parsed throws.
 */
package com.welsalia.stop.watch.dialog

import android.graphics.Color
import com.welsalia.stop.watch.databinding.DialogSkinBinding

class SkinBackgroundColorAction(
    private val colorPicker: SkinColorPicker,
    private val binding: DialogSkinBinding,
) : (String) -> Unit {
    override fun invoke(color: String) {
        val backgroundColor = Color.parseColor(color)
        colorPicker.selectedColor = backgroundColor
        binding.tvTime.setBackgroundColor(backgroundColor)
    }
}

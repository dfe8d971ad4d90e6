/*
 * Wires the custom-skin dialog's views to a shared SkinColorPicker: both colour rows, the opacity
 * slider, close and confirm. Confirm turns the picker's current choices into a new SkinItemEntity,
 * passes it to the callback and then dismisses the dialog.
 */
package com.welsalia.stop.watch.dialog

import android.app.Dialog
import app.entity.SkinItemEntity
import com.welsalia.stop.watch.databinding.DialogSkinBinding

class SkinBindAction(
    private val colorPicker: SkinColorPicker,
    private val action: (data: SkinItemEntity) -> Unit
) : Function2<DialogSkinBinding, Dialog, Unit> {
    override fun invoke(binding: DialogSkinBinding, dialog: Dialog) {
        // This must run before the slider listener is set, because onProgressChanged writes to the
        // preview through the lateinit bind.
        colorPicker.bind = binding

        //退出会话框
        binding.imgDelete.setOnClickListener {
            dialog.dismiss()
        }

        // 初始化“背景”页签
        SkinColorPicker.addColorOptions(
            colorPicker,
            binding.llColor,
            false,
            SkinBackgroundColorAction(colorPicker, binding)
        )

        // 初始化“字体”页签
        SkinColorPicker.addColorOptions(
            colorPicker,
            binding.llTvColor,
            true,
            SkinTextColorAction(colorPicker, binding)
        )

        // 初始化透明度滑块
        binding.seekbar.setOnSeekBarChangeListener(colorPicker)

        // 确认按钮
        binding.tvSure.setOnClickListener {
            // Each confirm makes a fresh entity with the current time in milliseconds as its id,
            // and with the colours and alpha the picker holds at that moment.
            action.invoke(
                SkinItemEntity(
                    id = System.currentTimeMillis(),
                    bgColor = colorPicker.selectedColor,
                    tvColor = colorPicker.defaultColor,
                    alpha = colorPicker.alpha,
                    model = 2,
                    isCanDelete = true
                )
            )
            dialog.dismiss()
        }
    }

}

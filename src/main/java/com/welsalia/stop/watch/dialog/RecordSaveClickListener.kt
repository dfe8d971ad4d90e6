/*
 * Saves a custom skin. It builds a deletable SkinItemEntity from the picker's background color,
 * text color and alpha, with model 2 and the current time in milliseconds as its id, passes the
 * entity to the callback and then dismisses the dialog.
 */
package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.view.View
import app.entity.SkinItemEntity

class RecordSaveClickListener(
    private val settings: SkinColorPicker,
    private val action: (SkinItemEntity) -> Unit,
    private val dialog: Dialog?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action(
            SkinItemEntity(
                id = System.currentTimeMillis(),
                bgColor = settings.selectedColor,
                tvColor = settings.defaultColor,
                alpha = settings.alpha,
                isCanDelete = true,
                model = 2
            )
        )

        dialog?.dismiss()
    }
}

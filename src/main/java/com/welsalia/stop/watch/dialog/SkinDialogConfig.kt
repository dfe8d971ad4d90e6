/*
 * Configures a CommonBindDialog with R.layout.dialog_skin, the library's SheetDialogAnimation
 * style and bottom gravity. It then attaches a SkinBindAction that shares this picker and confirm
 * callback.
 */
package com.welsalia.stop.watch.dialog

import android.view.Gravity
import app.entity.SkinItemEntity
import com.welsalia.stop.watch.R
import com.rainy.dialog.CommonBindDialog

class SkinDialogConfig(
    private val colorPicker: SkinColorPicker,
    private val action: (data: SkinItemEntity) -> Unit
) : Function1<CommonBindDialog, Unit> {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.apply {
            G = R.layout.dialog_skin
            l(true)
            k(true)
            A = com.rainy.dialog.R.style.SheetDialogAnimation
            x(Gravity.BOTTOM)
            D(1f)
            j()
            A(16f)
            p(0.2f)
            F = SkinBindAction(colorPicker, action)
        }
    }
}

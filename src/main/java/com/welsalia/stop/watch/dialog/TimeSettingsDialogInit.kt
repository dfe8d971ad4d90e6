/*
 * Gives the bind dialog the dialog_show layout and a TimeSettingsBinder, forwarding isHide so the
 * binder can hide both millisecond rows.
 */
package com.welsalia.stop.watch.dialog

import com.welsalia.stop.watch.R
import com.rainy.dialog.CommonBindDialog

class TimeSettingsDialogInit(private val isHide: Boolean) : ((CommonBindDialog) -> Unit) {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.apply {
            D(0.9f)
            G = R.layout.dialog_show
            F = TimeSettingsBinder(isHide)
        }
    }
}

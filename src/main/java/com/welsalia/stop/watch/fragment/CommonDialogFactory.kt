package com.welsalia.stop.watch.fragment

import android.app.AlertDialog
import android.content.Context

/** The clock pages' plain dialogs. */
object CommonDialogFactory {
    /** A confirm dialog's text and what its "确定" does. */
    data class CommonDialogData(val content: String, val sureClick: () -> Unit)
}

/** Shows data's confirm dialog: "确定" runs its sureClick, negBtnText only closes it. */
fun Context.showBaseConfirmDialogWithNeg(data: CommonDialogFactory.CommonDialogData, negBtnText: String) {
    AlertDialog.Builder(this)
        .setMessage(data.content)
        .setPositiveButton("确定") { _, _ -> data.sureClick() }
        .setNegativeButton(negBtnText, null)
        .show()
}

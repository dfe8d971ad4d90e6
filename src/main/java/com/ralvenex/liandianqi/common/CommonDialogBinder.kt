package com.ralvenex.liandianqi.common

import com.ralvenex.liandianqi.R
import com.rainy.dialog.CommonBindDialog

/**
 * Implemented as a stateless object so the same instance can be passed wherever a CommonBindDialog
 * setup function is expected.
 */
object CommonDialogBinder : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        // layout, width ratio and binding action of the dialog
        dialog.G = R.layout.dialog_permission
        dialog.D(0.95f)
        // A shared object is assigned, so every permission dialog gets the same binder.
        dialog.F = PermissionDialogBinder
    }

}

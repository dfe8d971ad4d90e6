package com.welsalia.common.widget

import android.app.Dialog
import android.view.View
import app.dialog.AdvanceExitDialog

/** Kind 2, the editor's exit dialog cancel: closes the dialog and stays in the editor. */
class WidgetClickAction(private val kind: Int, private val dialog: Dialog, private val callback: AdvanceExitDialog.ExitCallback?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

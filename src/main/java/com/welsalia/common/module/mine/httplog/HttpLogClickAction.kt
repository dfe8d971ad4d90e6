package com.welsalia.common.module.mine.httplog

import android.app.Dialog
import android.view.View
import app.aldatro.listeners.ActivityCallback
import app.dialog.AdvanceExitDialog

/** Kind 2, the editor's exit dialog confirm: closes the dialog, then leaves the editor. */
class HttpLogClickAction(private val kind: Int, private val dialog: Dialog, private val callback: AdvanceExitDialog.ExitCallback?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        (callback as? ActivityCallback)?.activity?.finish()
    }
}

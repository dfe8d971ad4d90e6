/*
 * Guide step 5 matches steps 3 and 4 except for layout dialog_yindao5, the ShowOptionsDialogAction
 * run after tvNext dismisses the dialog, and its skip listener.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.stop.watch.fragment.DialogDismissListener
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao5Binding
import com.ralvenex.liandianqi.module.main.home.ShowOptionsDialogAction
import com.rainy.dialog.CommonBindDialog

class GuideStep5DialogConfigurator(private val action: ShowOptionsDialogAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao5
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // tvSkip takes DialogDismissListener with 1, not 2 as in steps 3 and 4; if dialog is null,
        // tvNext still runs action without dismissing anything.
        bindDialog.F = { view: DialogYindao5Binding, dialog: Dialog? ->
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            view.tvSkip.setOnClickListener(DialogDismissListener(dialog, 1))
        }
    }
}

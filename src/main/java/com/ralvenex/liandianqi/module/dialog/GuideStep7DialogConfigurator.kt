/*
 * Guide step 7 uses layout dialog_yindao7 with the shared 0f, 1f, 0.6f, false and false settings;
 * tvNext dismisses the dialog and then runs a ShowSimpleDialogAction.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.ralvenex.liandianqi.R
import com.welsalia.stop.watch.dialog.DismissClickListener
import com.ralvenex.liandianqi.databinding.DialogYindao7Binding
import com.ralvenex.liandianqi.module.main.home.ShowSimpleDialogAction
import com.rainy.dialog.CommonBindDialog

class GuideStep7DialogConfigurator(private val action: ShowSimpleDialogAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao7
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // tvSkip uses DismissClickListener with 1, whereas steps 3 and 8 pass 2 to the same class.
        bindDialog.F = { view: DialogYindao7Binding, dialog: Dialog? ->
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            view.tvSkip.setOnClickListener(DismissClickListener(dialog, 1))
        }
    }
}

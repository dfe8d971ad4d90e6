/*
 * Configures a CommonBindDialog for guide step 3: layout dialog_yindao3, the values 0f, 1f, 0.6f,
 * false and false passed to A, D, p, l and k, then a binder stored in F.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.stop.watch.dialog.DismissClickListener
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao3Binding
import com.ralvenex.liandianqi.module.main.home.HomeShowDialogAction
import com.rainy.dialog.CommonBindDialog

class GuideStep3DialogConfigurator(private val action: HomeShowDialogAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao3
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // tvNext dismisses the dialog and then runs action; tvSkip gets DismissClickListener with
        // 2.
        bindDialog.F = { view: DialogYindao3Binding, dialog: Dialog? ->
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            view.tvSkip.setOnClickListener(DismissClickListener(dialog, 2))
        }
    }
}

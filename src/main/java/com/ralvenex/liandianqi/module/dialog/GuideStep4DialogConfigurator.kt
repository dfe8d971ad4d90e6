/*
 * Sets up guide step 4 with the same A, D, y, p, l and k calls as step 3, so only the layout,
 * binding type, action type and skip listener differ.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.base.arch.ClickAction
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao4Binding
import com.ralvenex.liandianqi.module.main.home.ShowRatingDialogAction
import com.rainy.dialog.CommonBindDialog

class GuideStep4DialogConfigurator(private val action: ShowRatingDialogAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao4
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // tvSkip uses ClickAction(dialog, 2), where step 3 uses DismissClickListener with the same
        // arguments.
        bindDialog.F = { view: DialogYindao4Binding, dialog: Dialog? ->
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            view.tvSkip.setOnClickListener(ClickAction(dialog, 2))
        }
    }
}

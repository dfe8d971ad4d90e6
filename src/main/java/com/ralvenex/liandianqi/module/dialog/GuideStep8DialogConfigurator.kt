/*
 * Guide step 8 repeats the step-3 setup with layout dialog_yindao8, so tvNext ends by invoking an
 * EmptyAction after dismissing the dialog.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.stop.watch.dialog.DismissClickListener
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao8Binding
import com.ralvenex.liandianqi.module.main.home.EmptyAction
import com.rainy.dialog.CommonBindDialog

class GuideStep8DialogConfigurator(private val action: EmptyAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao8
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // tvSkip gets DismissClickListener(dialog, 2), exactly as in step 3.
        bindDialog.F = { view: DialogYindao8Binding, dialog: Dialog? ->
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            view.tvSkip.setOnClickListener(DismissClickListener(dialog, 2))
        }
    }
}

/*
 * Guide step 6 is configured like the earlier steps but also holds a GuideDialogAnimator. Once
 * tvSkip and tvNext have their listeners, the binder calls startTranslateOut on the binding, so
 * the animation starts only after both buttons are wired.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.stop.watch.fragment.DialogDismissListener
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao6Binding
import com.ralvenex.liandianqi.module.main.home.ShowMenuDialogAction
import com.rainy.dialog.CommonBindDialog

class GuideStep6DialogConfigurator(private val animator: GuideDialogAnimator, private val action: ShowMenuDialogAction) : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao6
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.6f)
        bindDialog.l(false)
        bindDialog.k(false)
        // Makes the same startTranslateOut call that DispatchRunnable makes for kind 0.
        bindDialog.F = { view: DialogYindao6Binding, dialog: Dialog? ->
            view.tvSkip.setOnClickListener(DialogDismissListener(dialog, 1))
            view.tvNext.setOnClickListener(DismissAndInvokeClickListener(dialog, action))
            animator.startTranslateOut(view)
        }
    }
}

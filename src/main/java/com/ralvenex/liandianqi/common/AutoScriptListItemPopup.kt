/*
 * Bottom popup for one saved script that offers rename and remove, each handing the script and
 * activity to a listener that opens a rainy dialog. Rename goes through MultiClickListener kind 0
 * to ConfirmDialogBinder, which attaches DialogBindingInitializer to dialog_pop. Remove goes
 * through PopupActionClickListener to ActionDialogBinder, which attaches PopupDialogBinder to
 * dialog_pop_2. Both paths call b() on this popup before building the new dialog.
 */
package com.ralvenex.liandianqi.common

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.autotask.AutoScript
import com.ralvenex.liandianqi.R
import com.lxj.xpopup.core.BottomPopupView
import com.rainy.dialog.CommonBindDialog

class AutoScriptListItemPopup(
    private val activity: FragmentActivity,
    private val item: AutoScript
) : BottomPopupView(activity) {

    /**
     * k() looks up tv_rename and tv_remove by id, so this layout must contain both views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_save_record
    }

    override fun k() {
        // Kind 0 selects the rename branch, which casts its three arguments back to this popup,
        // the activity and the script, so the order here must match those casts.
        findViewById<TextView>(R.id.tv_rename).setOnClickListener(
            MultiClickListener(
                0,
                this,
                activity,
                item
            )
        )
        findViewById<TextView>(R.id.tv_remove).setOnClickListener(
            PopupActionClickListener(
                this,
                activity,
                item
            )
        )
    }

    private class PopupActionClickListener(
        private val popup: AutoScriptListItemPopup,
        private val activity: FragmentActivity,
        private val item: AutoScript,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            popup.b()
            com.rainy.dialog.b.a(ActionDialogBinder(item)).F(activity)
        }
    }

    // Sets up the dialog asking to confirm removal of the script.
    class ActionDialogBinder(private val item: AutoScript) :
        (CommonBindDialog) -> Unit {
        override fun invoke(dialog: CommonBindDialog) {
            dialog.G = R.layout.dialog_pop_2
            dialog.D(0.85f)
            dialog.p(0.8f)
            dialog.k(false)
            dialog.l(false)
            // The layout set in G must be the one DialogPop2Binding is generated from, because
            // PopupDialogBinder receives that binding type.
            dialog.F = PopupDialogBinder(item)
        }
    }

    // Sets up the dialog with an input field for the new name.
    class ConfirmDialogBinder(
        private val activity: FragmentActivity,
        private val item: AutoScript
    ) : (CommonBindDialog) -> Unit {
        override fun invoke(dialog: CommonBindDialog) {
            dialog.G = R.layout.dialog_pop
            dialog.D(0.85f)
            dialog.p(0.8f)
            dialog.k(false)
            dialog.l(false)
            // The same pairing applies here: dialog_pop must match the DialogPopBinding that
            // DialogBindingInitializer expects.
            dialog.F = DialogBindingInitializer(activity, item)
        }
    }
}

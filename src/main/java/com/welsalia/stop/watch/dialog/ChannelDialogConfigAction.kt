/*
 * Prepares a CommonDialog for adding a channel. It supplies the dialog_channel layout and a
 * ChannelDialogInitAction that wires the views, passing the activity, save callback and
 * placeholder through unchanged.
 */
package com.welsalia.stop.watch.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.fragment.AddChannelAction
import com.rainy.dialog.CommonDialog

class ChannelDialogConfigAction(
    private val context: FragmentActivity,
    private val action: AddChannelAction,
    private val placeholder: DialogPlaceholder
) : (CommonDialog) -> Unit {
    override fun invoke(commonDialog: CommonDialog) {
        commonDialog.apply {
            l(true)
            k(true)
            E = R.layout.dialog_channel
            // The init action is given this dialog so it can pass the dialog on to the icon click
            // listener.
            r = ChannelDialogInitAction(this@ChannelDialogConfigAction.context, action, this, placeholder)
            x(Gravity.CENTER)
            D(0.9f)
            A(16f)
        }
    }
}

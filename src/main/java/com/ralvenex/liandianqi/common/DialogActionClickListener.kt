/*
 * One click listener reused for three unrelated actions chosen by kind: delete a script, run a
 * callback, or act on a video editor panel. The two constructor arguments are cast differently per
 * kind, so a mismatched pair throws ClassCastException on click.
 */
package com.ralvenex.liandianqi.common

import android.app.Dialog
import android.view.View
import app.autotask.AutoScript
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransparencyPanelFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Shared click listener; [kind] selects which action runs on the given objects.
class DialogActionClickListener(
    private val listener: View.OnCreateContextMenuListener?,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = listener as Dialog?
                val item = payload as AutoScript
                // Deletion runs in a new main-thread coroutine, and the dialog is dismissed right
                // away without waiting for it.
                MainScope().launch {
                    deleteRecords(item)
                }
                dialog?.dismiss()
            }
            1 -> {
                val dialog = listener as Dialog?
                val action = payload as () -> Unit
                // Dismisses first, so the callback runs after the dialog is closed.
                dialog?.dismiss()
                action.invoke()
            }
            else -> {
                // Any kind other than 0 or 1 lands here and expects these two types.
                val fragment = listener as TransparencyPanelFragment
                val editor = payload as HuaweiVideoEditor
                editor.b_3.c()
                fragment.s.onBackPressed()
            }
        }
    }
}

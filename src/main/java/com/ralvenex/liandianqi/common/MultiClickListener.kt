/*
 * Click listener shared by two unrelated callers, selected by kind, with untyped arguments cast
 * per branch. Kind 0 is the rename entry from AutoScriptListItemPopup. Any other kind opens
 * MediaPreviewActivity for the item passed as context, with the adapter as target.
 */
package com.ralvenex.liandianqi.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.autotask.AutoScript
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter

// Shared click listener; [kind] selects which action runs on the given objects.
class MultiClickListener(
    private val kind: Int,
    private val target: Any,
    private val context: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = target as AutoScriptListItemPopup
                val activity = context as FragmentActivity
                val item = payload as AutoScript
                self.b()
                com.rainy.dialog.b.a(AutoScriptListItemPopup.ConfirmDialogBinder(activity, item))
                    .F(activity)
            }
            else -> {
                val adapter = target as MediaPickSelectAdapter
                val item = context as xd.b
                val holder = payload as MediaPickSelectAdapter.ViewHolder
                // Nothing happens while the adapter's q is null. Otherwise the clicked item is
                // stored into p.d before the preview activity starts.
                if (adapter.q != null) {
                    adapter.p.d = item
                    val activity: Activity = adapter.n
                    // The result returns to the adapter's activity under request code 0x3E8, so
                    // its onActivityResult has to match that code.
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            MediaPreviewActivity::class.java
                        ), 0x3E8
                    )
                    holder.getAdapterPosition()
                }
            }
        }
    }
}

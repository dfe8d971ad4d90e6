/*
 * Confirm handler for the rename dialog that keeps the dialog open with a toast when the input is
 * empty, and otherwise starts the rename coroutine and closes the dialog.
 */
package com.ralvenex.liandianqi.common

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.autotask.AutoScript
import com.ralvenex.liandianqi.databinding.DialogPopBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.common.ToastUtils

class InputConfirmClickListener(
    private val binding: DialogPopBinding,
    private val activity: FragmentActivity,
    private val dialog: Dialog?,
    private val item: AutoScript,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val input = binding.etInput.text.toString()
        // Only an empty string is rejected, so a name made only of spaces passes.
        if (input.isEmpty()) {
            ToastUtils.show(activity, "请输入有效内容")
        } else {
            MainScope().launch {
                updateRecordName(
                    item,
                    binding,
                    activity
                )
            }
            // Dismissal does not wait for the update, and updateRecordName reports success or a
            // name clash by toast.
            dialog?.dismiss()
        }
    }
}

/*
 * Wires the rename dialog: cancel closes it, confirm validates and saves the typed name for item,
 * and InputTextWatcher observes edits of the input.
 */
package com.ralvenex.liandianqi.common

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.autotask.AutoScript
import com.welsalia.common.widget.DismissClickListener
import com.ralvenex.liandianqi.databinding.DialogPopBinding

class DialogBindingInitializer(
    private val activity: FragmentActivity,
    private val item: AutoScript
) : (DialogPopBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogPopBinding, dialog: Dialog?) {
        binding.tvCancel.setOnClickListener(DismissClickListener(dialog, 1))
        // The listener gets the binding rather than the text, so it reads etInput at click time.
        binding.tvConfirm.setOnClickListener(InputConfirmClickListener(binding, activity, dialog, item))
        binding.etInput.addTextChangedListener(InputTextWatcher(binding))
    }
}

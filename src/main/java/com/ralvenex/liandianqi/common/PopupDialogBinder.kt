package com.ralvenex.liandianqi.common

import com.welsalia.stop.watch.dialog.DismissClickListener

import android.app.Dialog
import app.autotask.AutoScript
import com.ralvenex.liandianqi.databinding.DialogPop2Binding

/**
 * Wires the remove confirmation. Cancel uses DismissClickListener kind 0, and confirm uses
 * DialogActionClickListener kind 0, which deletes item.
 */
class PopupDialogBinder(
    private val item: AutoScript,
) : (DialogPop2Binding, Dialog?) -> Unit {
    override fun invoke(binding: DialogPop2Binding, dialog: Dialog?) {
        binding.tvCancel.setOnClickListener(DismissClickListener(dialog, 0))
        binding.tvConfirm.setOnClickListener(
            DialogActionClickListener(
                dialog,
                item,
                0
            )
        )
    }
}

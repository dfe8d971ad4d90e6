package com.rainy.dialog

import android.app.Dialog
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/**
 * bindDialog<T> { layoutRes = ...; onBind { binding, dialog -> } }.show(page): a bound dialog
 * whose binder is typed. setTextSize gives every text of the layout that size in sp.
 */
class BindDialogDsl<T : ViewDataBinding>(val dialog: CommonBindDialog) {

    var layoutRes: Int
        get() = dialog.G
        set(value) { dialog.G = value }

    private var textSizeSp = 0f

    fun setTextSize(sp: Float) { textSizeSp = sp }

    fun onBind(block: (T, Dialog?) -> Unit) {
        dialog.F = { binding: T, d: Dialog ->
            if (textSizeSp > 0f) applyTextSize(binding.root)
            block(binding, d)
        }
    }

    private fun applyTextSize(view: View) {
        if (view is TextView) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        if (view is ViewGroup) for (i in 0 until view.childCount) applyTextSize(view.getChildAt(i))
    }
}

fun <T : ViewDataBinding> bindDialog(block: BindDialogDsl<T>.() -> Unit): CommonBindDialog =
    CommonBindDialog().also { BindDialogDsl<T>(it).block() }

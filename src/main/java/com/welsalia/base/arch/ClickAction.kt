package com.welsalia.base.arch

import android.app.Dialog
import android.view.View

/** kind 1 runs target, a () -> Unit; kind 2 closes target, a dialog (the guide's skip button). */
class ClickAction(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> (target as () -> Unit).invoke()
            2 -> (target as Dialog?)?.dismiss()
        }
    }
}

package com.welsalia.huifualipay

import android.app.Dialog
import android.view.View
import com.ralvenex.liandianqi.autoscript.AccessibilityUtil

/**
 * The permission dialogs' grant buttons: closes the dialog, then opens the accessibility settings
 * where the user turns the auto-clicker's service on. Kind 1 is the permission prompt's button,
 * kind 2 the guide's last step.
 */
class GrantPermissionClickListener(private val dialog: Dialog?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
        AccessibilityUtil.openAccessibilitySettings(v.context)
    }
}

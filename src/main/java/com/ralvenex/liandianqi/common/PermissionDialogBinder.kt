/*
 * Fills the permission dialog's binding with whether WorkAccessibilityService is running at bind
 * time, and with close and grant handlers tied to the dialog.
 */
package com.ralvenex.liandianqi.common

import android.app.Dialog
import com.welsalia.huifualipay.GrantPermissionClickListener
import com.welsalia.stop.watch.dialog.DismissClickListener
import com.ralvenex.liandianqi.autoscript.AccessibilityUtil
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService
import com.ralvenex.liandianqi.databinding.DialogPermissionBinding

object PermissionDialogBinder : (DialogPermissionBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogPermissionBinding, dialog: Dialog?) {
        // This binder sets the flag only once, when it binds, so it reflects the service state at
        // that moment.
        binding.autoPermissionGranted =
            AccessibilityUtil.isServiceRunning(WorkAccessibilityService::class.java)
        binding.onClickClose = DismissClickListener(dialog, 1)
        binding.onClickGrantAutoPermission = GrantPermissionClickListener(dialog, 1)
    }
}

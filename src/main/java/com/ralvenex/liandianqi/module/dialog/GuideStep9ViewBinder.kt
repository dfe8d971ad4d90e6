/*
 * Only tvAgree gets a listener: a GrantPermissionClickListener built with the possibly null dialog
 * and 2.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import com.welsalia.huifualipay.GrantPermissionClickListener
import com.ralvenex.liandianqi.databinding.DialogYindao9Binding

/** 第九步引导对话框的视图绑定器 */
object GuideStep9ViewBinder : (DialogYindao9Binding, Dialog?) -> Unit {
    override fun invoke(view: DialogYindao9Binding, dialog: Dialog?) {
        view.tvAgree.setOnClickListener(GrantPermissionClickListener(dialog, 2))
    }
}

/*
 * Unlike steps 3 to 8, passes 0.4f instead of 0.6f to p and hands F the shared
 * GuideStep9ViewBinder object, so no per-instance action is captured.
 */
package com.ralvenex.liandianqi.module.dialog

import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogYindao9Binding
import com.rainy.dialog.CommonBindDialog

/** 第九步引导对话框配置器 */
object GuideStep9DialogConfigurator : (CommonBindDialog) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog) {
        bindDialog.G = R.layout.dialog_yindao9
        bindDialog.A(0f)
        bindDialog.D(1f)
        bindDialog.y()
        bindDialog.p(0.4f)
        bindDialog.l(false)
        bindDialog.k(false)
        bindDialog.F = GuideStep9ViewBinder
    }
}

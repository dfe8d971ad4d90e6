package com.rainy.dialog

/** BindDialogHelper under the library's short names: a() a bound dialog, b() a plain one. */
object b {

    @JvmStatic
    fun a(config: (CommonBindDialog) -> Unit): CommonBindDialog = BindDialogHelper.bindDialog(config)

    @JvmStatic
    fun b(config: (CommonDialog) -> Unit): CommonDialog = BindDialogHelper.commonDialog(config)
}

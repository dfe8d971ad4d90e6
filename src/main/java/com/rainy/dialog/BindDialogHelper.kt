package com.rainy.dialog

/** Builds a dialog from a configuring function; show() then shows it. */
object BindDialogHelper {

    @JvmStatic
    fun bindDialog(config: (CommonBindDialog) -> Unit): CommonBindDialog = CommonBindDialog().apply(config)

    @JvmStatic
    fun bind(config: (CommonBindDialog) -> Unit): CommonBindDialog = bindDialog(config)

    @JvmStatic
    fun commonDialog(config: (CommonDialog) -> Unit): CommonDialog = CommonDialog().apply(config)
}

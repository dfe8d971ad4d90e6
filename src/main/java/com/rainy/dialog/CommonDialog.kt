package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** A dialog over a plain layout: E is the layout, r the initializer that gets its root view. */
open class CommonDialog : DialogOptions() {

    @JvmField
    var E: Int = 0

    @JvmField
    var r: ((View, Dialog) -> Unit)? = null

    fun show(context: Context?): CommonDialog {
        if (context == null) return this
        val view = LayoutInflater.from(context).inflate(E, null, false)
        val dialog = showContent(context, view)
        r?.invoke(view, dialog)
        return this
    }

    fun F(context: Context?): CommonDialog = show(context)
}

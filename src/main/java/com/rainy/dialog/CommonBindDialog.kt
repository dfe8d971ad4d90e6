package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * A dialog over a data-binding layout: G is the layout, F the binder that gets the layout's
 * binding and the dialog once it is built.
 */
open class CommonBindDialog : DialogOptions() {

    @JvmField
    var G: Int = 0

    @JvmField
    var F: ((Nothing, Dialog) -> Unit)? = null

    /** The binding of the dialog last shown. */
    var binding: ViewDataBinding? = null
        private set

    /** Shows the dialog; a null context shows nothing. */
    @Suppress("UNCHECKED_CAST")
    fun show(context: Context?): CommonBindDialog {
        if (context == null) return this
        val view = LayoutInflater.from(context).inflate(G, null, false)
        // Bound through the root's tag, so an alias of the layout's id binds as well.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        if (context is LifecycleOwner) binding.lifecycleOwner = context
        val dialog = showContent(context, binding.root)
        this.binding = binding
        (F as ((ViewDataBinding, Dialog) -> Unit)?)?.invoke(binding, dialog)
        binding.executePendingBindings()
        return this
    }

    fun show(fragment: Fragment): CommonBindDialog = show(fragment.requireContext())

    fun F(context: Context?): CommonBindDialog = show(context)
}

/*
 * Base dialog fragment that inflates a data-binding layout, hands view setup to subclasses through
 * initView and runs coroutines on a main-thread scope. Its dialog is built without a background
 * and cannot be dismissed by cancel or an outside touch.
 */
package com.ralvenex.liandianqi.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.util.ViewBindingUtil
import dialogkey.DialogKeyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding>() : DialogFragment(), CoroutineScope {

    lateinit var mViewBinding: VB
    val scope = MainScope()

    companion object {

        const val DEFAULT_INT = 0

    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // mViewBinding is assigned here, so touching it before onCreateView throws
        // UninitializedPropertyAccessException; initView runs right after, before the view is
        // returned.
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)

        initView()

        return mViewBinding.getRoot()
    }


    /**
     * Coroutines launched from this fragment run in scope, the MainScope created with the
     * instance, on the main dispatcher.
     */
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = Dialog(requireContext(), theme)
        dlg.window!!.setBackgroundDrawable(null)
        // Clearing both the window and decor-view backgrounds leaves the layout's own root to draw
        // the dialog's look.
        dlg.window!!.decorView.background = null
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)
        dlg.setOnKeyListener(DialogKeyListener(this, 1))
        return dlg
    }

    final override fun onDetach() {
        super.onDetach()
        // Only the running children are cancelled, so the scope stays usable after a reattach.
        coroutineContext.cancelChildren()
    }

    abstract fun initView()
}

package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.rainy.ui.view.ActionBar
import com.welsalia.base.util.ViewBindingUtil

/**
 * A fragment that inflates its binding from its first type argument and exposes its view model.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    /** The binding; `j()` is the name the pages call. */
    fun j(): VB = mViewBinding

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getBinding(): T = mViewBinding as T

    val viewBinding: VB get() = mViewBinding

    /** The binding under the name the pages read (getBinding is taken by the generic form). */
    @get:JvmName("binding")
    val binding: VB get() = mViewBinding

    /** The same binding, under the name the kit's pages call. */
    fun requireBinding(): VB = mViewBinding

    /** The page's title bar: the first ActionBar in its layout, if any (the pages read it as n). */
    val topBar: ActionBar? get() = (view as? ViewGroup)?.let { findActionBar(it) }
    val n: ActionBar? get() = topBar

    private fun findActionBar(group: ViewGroup): ActionBar? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ActionBar) return child
            if (child is ViewGroup) findActionBar(child)?.let { return it }
        }
        return null
    }

    /** The page's view model; pages override one of D(), getViewModel() and provideViewModel(). */
    open fun D(): VM {
        @Suppress("UNCHECKED_CAST")
        return getViewModel() as VM
    }

    open fun getViewModel(): BaseViewModel = provideViewModel() ?: D()

    /** A third way for a page to give its view model. */
    open fun provideViewModel(): BaseViewModel? = null

    /** Leaves the page: pops this page's back stack entry, or closes its activity. */
    open fun goBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Leaves the page once its work is done (the name the pages call after a save). */
    fun y() = goBack()

    open fun isLazyLoadEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }
}

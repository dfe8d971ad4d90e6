package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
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

    /** The page's view model; pages override one of D() and getViewModel(). */
    open fun D(): VM {
        @Suppress("UNCHECKED_CAST")
        return getViewModel() as VM
    }

    open fun getViewModel(): BaseViewModel = D()

    open fun isLazyLoadEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewBindingUtil.inflate(this, inflater, container)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }
}

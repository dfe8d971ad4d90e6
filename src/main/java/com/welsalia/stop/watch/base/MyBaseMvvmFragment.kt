package com.welsalia.stop.watch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welsalia.stop.watch.vm.CustomVM
import com.welsalia.topon.module.common.PageState
import pagestate.PageStateProvider

/**
 * The clock pages' base: inflates getLayoutId() through data binding, makes the view model once
 * with createViewModel(), then runs bindViewModel() and bindListeners() when the view exists.
 * pageState follows resume and pause, for the ads and dialogs started from the page.
 */
abstract class MyBaseMvvmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment(), PageStateProvider {

    lateinit var binding: B

    val viewModel: VM by lazy { createViewModel() }

    /** The same view model, under the name the page's actions use. */
    val vm: VM get() = viewModel

    /** The clock pages' shared custom settings. */
    val customVM get() = CustomVM

    override var pageState: PageState = PageState.FOREGROUND

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun bindViewModel()

    abstract fun bindListeners()

    fun viewBinding(): B = binding

    fun viewModel(): VM = viewModel

    /** Closes the page's activity. */
    fun finish() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }
}

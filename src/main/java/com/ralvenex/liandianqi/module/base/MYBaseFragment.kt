/*
 * Base fragment for binding plus view-model screens that tracks a foreground or background page
 * state and registers its host activity with PageLifecycleHelper. Because onViewCreated precedes
 * onActivityCreated, attach runs before setup, the same order the base activity uses.
 */
package com.ralvenex.liandianqi.module.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.topon.module.common.PageState
import pagelifecycle.PageLifecycleHelper
import pagestate.PageStateProvider

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>(), PageStateProvider {

    final override var pageState: PageState = PageState.FOREGROUND
        /**
         * Only onResume and onPause change it; outside code can read the state but not set it.
         */
        private set

    final override fun isLazyLoadEnabled() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity may be null here; the call passes it through unchecked.
        PageLifecycleHelper.setup(activity)
    }

    final override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageLifecycleHelper.attach(requireActivity())
    }

    final override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

}

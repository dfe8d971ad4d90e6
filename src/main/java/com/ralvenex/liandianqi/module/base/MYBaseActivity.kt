/*
 * Base activity for binding plus view-model screens that exposes a foreground or background page
 * state and registers the page with PageLifecycleHelper on creation. The lifecycle overrides are
 * final: pageState becomes FOREGROUND on resume and BACKGROUND on pause.
 */
package com.ralvenex.liandianqi.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.topon.module.common.PageState
import pagelifecycle.PageLifecycleHelper
import pagestate.PageStateProvider

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>(), PageStateProvider {

    final override var pageState: PageState = PageState.FOREGROUND

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach runs before setup, and both run after the superclass onCreate.
        PageLifecycleHelper.attach(this)
        PageLifecycleHelper.setup(this)
    }

    final override fun onResume() {
        super.onResume()
        pageState = PageState.FOREGROUND
    }

    final override fun onPause() {
        super.onPause()
        pageState = PageState.BACKGROUND
    }

}

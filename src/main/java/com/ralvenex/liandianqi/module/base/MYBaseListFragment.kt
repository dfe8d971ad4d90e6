/*
 * List-fragment base that only adds a PageLifecycleHelper.setup call for the host activity after
 * it is created; unlike MYBaseFragment, it neither calls attach nor tracks page state.
 */
package com.ralvenex.liandianqi.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import pagelifecycle.PageLifecycleHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PageLifecycleHelper.setup(activity)
    }

}

package com.welsalia.stop.watch.base

/** The screens import the module bases under this package; they are the ones in module.base. */
typealias MYBaseFragment<VB, VM> = com.ralvenex.liandianqi.module.base.MYBaseFragment<VB, VM>
typealias MYBaseViewModel = com.ralvenex.liandianqi.module.base.MYBaseViewModel
typealias MYBaseListViewModel<T> = com.ralvenex.liandianqi.module.base.MYBaseListViewModel<T>
typealias MYBaseListFragment<VB, VM, T> = com.ralvenex.liandianqi.module.base.MYBaseListFragment<VB, VM, T>

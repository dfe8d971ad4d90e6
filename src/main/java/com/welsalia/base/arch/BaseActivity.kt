package com.welsalia.base.arch

/** The library's activity base is BaseVMActivity. */
typealias BaseActivity = BaseVMActivity<*, *>

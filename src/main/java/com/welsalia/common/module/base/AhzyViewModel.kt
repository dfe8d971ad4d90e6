package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * The app-level view model base; adds nothing to BaseViewModel.
 */
open class AhzyViewModel(app: Application) : BaseViewModel(app)

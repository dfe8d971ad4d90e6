package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * The app-level list view model base; adds nothing to BaseListViewModel.
 */
abstract class AhzyListViewModel<T>(app: Application) : BaseListViewModel<T>(app)

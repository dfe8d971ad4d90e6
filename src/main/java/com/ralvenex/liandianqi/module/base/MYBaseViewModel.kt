package com.ralvenex.liandianqi.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * Adds nothing to BaseViewModel; open so screens can extend it.
 */
open class MYBaseViewModel(app: Application): BaseViewModel(app)

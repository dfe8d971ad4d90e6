package com.ralvenex.liandianqi.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Adds nothing to AhzyViewModel; open so screens can extend it.
 */
open class MYBaseViewModel(app: Application): AhzyViewModel(app)

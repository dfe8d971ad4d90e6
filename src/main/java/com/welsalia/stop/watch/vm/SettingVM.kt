package com.welsalia.stop.watch.vm

import com.rainy.base.BaseViewModel

/**
 * Holds one optional callback, exposed to Java as a plain field.
 */
class SettingVM : BaseViewModel() {
    @JvmField
    var onSettingsChanged: (() -> Unit)? = null
}

/*
 * Singleton holding one MutableLiveData flag, created without an initial value.
 */
package com.welsalia.stop.watch.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object FloatingVm : ViewModel() {
    /**
     * 悬浮窗是否显示
     */
    val isFloatingShown = MutableLiveData<Boolean>()
}

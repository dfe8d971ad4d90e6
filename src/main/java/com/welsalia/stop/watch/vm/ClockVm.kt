/*
 * Shared dialog and clock state: three optional callbacks, plus running and paused flags that
 * start as true and false.
 */
package com.welsalia.stop.watch.vm

import androidx.lifecycle.MutableLiveData
import com.rainy.base.BaseViewModel

class ClockVm : BaseViewModel() {
    var onConfirmCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    val isRunning = MutableLiveData<Boolean>().apply { value = true }
    val isPaused = MutableLiveData<Boolean>().apply { value = false }
}

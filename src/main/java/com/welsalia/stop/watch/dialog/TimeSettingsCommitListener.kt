package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.view.View
import com.welsalia.stop.watch.vm.WatchState
import kotlin.jvm.internal.Ref

class TimeSettingsCommitListener(
    private val is24H: Ref.BooleanRef,
    private val isHighLight: Ref.BooleanRef,
    private val isMullDouble: Ref.BooleanRef,
    private val isNetWorkTime: Ref.BooleanRef,
    private val dialog: Dialog?,
) : View.OnClickListener {
    /**
     * All four values are written together, then the dialog closes.
     */
    override fun onClick(v: View?) {
        WatchState.is24hData.value = is24H.element
        WatchState.isHighData.value = isHighLight.element
        WatchState.isMillDoubleData.value = isMullDouble.element
        WatchState.isNetworkData.value = isNetWorkTime.element
        dialog?.dismiss()
    }
}

/*
 * Copies the four option refs into SkinState and then dismisses the dialog. Until this click,
 * toggling a row changes only its ref, so a dialog closed without committing leaves SkinState
 * unchanged.
 */
package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.view.View
import com.welsalia.stop.watch.vm.SkinState
import kotlin.jvm.internal.Ref

class TimeSettingsCommitListener(
    private val is24H: Ref.BooleanRef,
    private val isHighLight: Ref.BooleanRef,
    private val isMullDouble: Ref.BooleanRef,
    private val isNetWorkTime: Ref.BooleanRef,
    private val dialog: Dialog?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SkinState.is24hData.value = is24H.element
        SkinState.isHighData.value = isHighLight.element
        SkinState.isMillDoubleData.value = isMullDouble.element
        SkinState.isNetworkData.value = isNetWorkTime.element
        dialog?.dismiss()
    }
}

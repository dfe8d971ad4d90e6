package com.welsalia.stop.watch.service

import android.view.View
import android.widget.TextView
import com.welsalia.stop.watch.vm.SkinState
import app.entity.SkinItemEntity

/**
 * Reapplies the background and text style on every skin change, reading isRunningData at that
 * moment.
 */
class TimeStyleUpdater(private val bg: View, private val textView: TextView) :
    (SkinItemEntity) -> Unit {
    override fun invoke(value: SkinItemEntity) {
        SkinState.applyBackground(bg, value)
        SkinState.applyTextStyle(textView, value, false, SkinState.isRunningData.value == true)

    }
}

package com.welsalia.stop.watch.service

import android.view.View
import android.widget.TextView
import com.welsalia.stop.watch.vm.WatchState
import app.entity.SkinItemEntity

/**
 * Reapplies the background and text style on every skin change, reading isRunningData at that
 * moment.
 */
class TimeStyleUpdater(private val bg: View, private val textView: TextView) :
    (SkinItemEntity) -> Unit {
    override fun invoke(value: SkinItemEntity) {
        WatchState.applyBackground(bg, value)
        WatchState.applyTextStyle(textView, value, false, WatchState.isRunningData.value == true)

    }
}

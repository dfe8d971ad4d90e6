package com.ralvenex.liandianqi.autoscript

import app.autotask.AutoMoveEvent
import com.ralvenex.liandianqi.data.bean.AutoMoveEventParams

/** The parameters of one swipe event: swipe time, repeat gap and its offset, count. */
class MoveParamsDialogViewModel(private val event: AutoMoveEvent) : BaseParamsDialogViewModel<AutoMoveEventParams>(
    AutoEventParamsUtil.getAutoMoveEventParams(0),
    AutoEventParamsUtil.getAutoMoveEventParams(1),
    AutoEventParamsUtil.getAutoMoveEventParams(2),
    AutoMoveEventParams().also { custom ->
        custom.duration.set(event.pressDurationMs)
        custom.repeatGap.set(event.intervalMs)
        custom.repeatGapRandomMaxOffset.set(event.intervalRandomMaxOffsetMs)
        custom.repeatCount.set(event.repeatCount.get())
    },
) {
    init {
        selectMatchingSpeed()
    }

    override fun apply(params: AutoMoveEventParams) = SuspendViewModel.applyParams(event, params)
}

package com.ralvenex.liandianqi.autoscript

import app.autotask.AutoClickEvent
import com.ralvenex.liandianqi.data.bean.AutoClickEventParams

/** The parameters of one click event: press time, repeat gap and its offset, position offset, count. */
class ClickParamsDialogViewModel(private val event: AutoClickEvent) : BaseParamsDialogViewModel<AutoClickEventParams>(
    AutoEventParamsUtil.getAutoClickEventParams(0),
    AutoEventParamsUtil.getAutoClickEventParams(1),
    AutoEventParamsUtil.getAutoClickEventParams(2),
    AutoClickEventParams().also { custom ->
        custom.duration.set(event.pressDurationMs)
        custom.repeatGap.set(event.intervalMs)
        custom.repeatGapRandomMaxOffset.set(event.intervalRandomMaxOffsetMs)
        custom.repeatCount.set(event.repeatCount.get())
        custom.repeatClickPositionRandomMaxOffset.set(event.randomMaxOffset)
    },
) {
    init {
        selectMatchingSpeed()
    }

    override fun sameAs(a: AutoClickEventParams, b: AutoClickEventParams) = super.sameAs(a, b) &&
        a.repeatClickPositionRandomMaxOffset.get() == b.repeatClickPositionRandomMaxOffset.get()

    override fun apply(params: AutoClickEventParams) = SuspendViewModel.applyParams(event, params)
}

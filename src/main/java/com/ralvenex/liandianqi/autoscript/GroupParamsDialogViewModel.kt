package com.ralvenex.liandianqi.autoscript

import app.autotask.AutoScript
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams

/** The script's group parameters: gap between events and its offset, gap between rounds and its offset, rounds. */
class GroupParamsDialogViewModel(private val script: AutoScript) : BaseParamsDialogViewModel<AutoGroupEventParams>(
    AutoEventParamsUtil.getAutoGroupEventParams(0),
    AutoEventParamsUtil.getAutoGroupEventParams(1),
    AutoEventParamsUtil.getAutoGroupEventParams(2),
    AutoGroupEventParams().also { custom ->
        custom.eventGap.set(script.eventGap)
        custom.eventGapRandomMaxOffset.set(script.eventGapRandomMaxOffset)
        custom.repeatGap.set(script.intervalMs)
        custom.repeatGapRandomMaxOffset.set(script.intervalRandomMaxOffsetMs)
        custom.repeatCount.set(script.repeatCount.get())
    },
) {
    init {
        selectMatchingSpeed()
    }

    override fun sameAs(a: AutoGroupEventParams, b: AutoGroupEventParams) =
        a.eventGap.get() == b.eventGap.get() && a.eventGapRandomMaxOffset.get() == b.eventGapRandomMaxOffset.get() &&
            a.repeatGap.get() == b.repeatGap.get() && a.repeatGapRandomMaxOffset.get() == b.repeatGapRandomMaxOffset.get() &&
            a.repeatCount.get() == b.repeatCount.get()

    override fun apply(params: AutoGroupEventParams) = SuspendViewModel.applyGroupParams(script, params)
}

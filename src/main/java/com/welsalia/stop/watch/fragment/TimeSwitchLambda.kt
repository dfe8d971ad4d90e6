package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.vm.SkinState

class TimeSwitchLambda(private val fragment: ClockModelFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        //暂停/开始
        val baseTime = (p1 as Number).toLong()
        // The pause flag reaches the view model before baseTime changes in SkinState.
        val pause = p2 as Boolean
        fragment.viewModel().isPaused.value = pause
        SkinState.baseTime = baseTime
    }
}

/*
 * Toggles the given fragment's floating window each time it is invoked.
 */
package com.welsalia.stop.watch.fragment

/**
 * 广告奖励回调
 */
class RewardGrantedAction(
    private val fragment: ClockModelFragment
) : () -> Unit {

    override fun invoke() {
        ClockModelFragment.toggleFloatWindow(fragment)
    }
}

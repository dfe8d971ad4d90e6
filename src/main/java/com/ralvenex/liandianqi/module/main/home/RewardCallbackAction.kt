package com.ralvenex.liandianqi.module.main.home

/**广告回调*/
class RewardCallbackAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // The flag is set first, so handleSuspendSwitch runs with it already true.
        fragment.isVipPending = true
        fragment.handleSuspendSwitch()
    }
}

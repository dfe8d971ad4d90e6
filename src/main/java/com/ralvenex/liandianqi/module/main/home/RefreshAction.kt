package com.ralvenex.liandianqi.module.main.home

class RefreshAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Re-runs the suspend switch without setting isVipPending.
        fragment.handleSuspendSwitch()
    }
}

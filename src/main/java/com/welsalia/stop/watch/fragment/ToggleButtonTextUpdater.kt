/*
 * Sets the start button label from the floating state: true shows close, false shows open.
 */
package com.welsalia.stop.watch.fragment

class ToggleButtonTextUpdater(
    private val fragment: ClockModelFragment
) : (Boolean) -> Unit {

    override fun invoke(isShowing: Boolean) {
        fragment.binding.btnStart.text =
            if (isShowing) "关闭悬浮" else "开启悬浮"
    }
}

/*
 * Sets the shared FloatingVm.isFloatingShown value to true each time it is invoked.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.vm.FloatingVm

object ShowFloatingAction : () -> Unit {
    override fun invoke() {
        FloatingVm.isFloatingShown.value = true
    }
}

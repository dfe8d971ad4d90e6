/*
 * Stops SuspendWindowService and marks the floating window hidden in FloatingVm.
 */
package com.welsalia.stop.watch.fragment

import android.content.Intent
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.vm.FloatingVm

class StopFloatingServiceAction(
    private val fragment: ClockModelFragment
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(fragment.requireContext(), SuspendWindowService::class.java)
        fragment.requireContext().stopService(intent)
        // Writes false only when the flag is true, leaving false or null untouched.
        if (FloatingVm.isFloatingShown.value == true) {
            FloatingVm.isFloatingShown.value = false
        }
    }
}

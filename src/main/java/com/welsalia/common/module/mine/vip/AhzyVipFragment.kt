package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

/**
 * The VIP page's base: when the user has become VIP, the page closes with RESULT_OK.
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    fun onVipGranted() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Registers, for a page's lifetime, the start of the VIP page for its result; onResult gets
     * whether the user became VIP.
     */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

        var onResult: ((vip: Boolean) -> Unit)? = null

        private var launcher: ActivityResultLauncher<Intent>? = null

        override fun onCreate(owner: LifecycleOwner) {
            launcher = registry.register("vip_result_${System.identityHashCode(this)}", owner,
                ActivityResultContracts.StartActivityForResult()) { onResult?.invoke(it.resultCode == Activity.RESULT_OK) }
        }

        /** Starts the VIP page's intent (VipFragment.VipLauncher.intent). */
        fun launch(intent: Intent) {
            launcher?.launch(intent)
        }
    }
}

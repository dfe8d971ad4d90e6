package com.ralvenex.liandianqi.module.main.home

import com.welsalia.common.l_2
import com.ralvenex.liandianqi.module.mine.vip.VipFragment

class VipCheckAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        val context = fragment.requireContext()
        // the VIP page opens only when the check fails
        if (!l_2.N(context)) {
            VipFragment.VipLauncher.launch(fragment)
        }
    }
}

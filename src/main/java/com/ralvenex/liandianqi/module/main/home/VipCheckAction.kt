package com.ralvenex.liandianqi.module.main.home

import com.welsalia.common.PermissionChecker2
import com.ralvenex.liandianqi.module.mine.vip.VipFragment

class VipCheckAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        val context = fragment.requireContext()
        // the VIP page opens only when the check fails
        if (!PermissionChecker2.isVip(context)) {
            VipFragment.VipLauncher.launch(fragment)
        }
    }
}

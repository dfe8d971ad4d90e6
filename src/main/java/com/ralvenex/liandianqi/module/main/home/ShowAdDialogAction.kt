package com.ralvenex.liandianqi.module.main.home

import com.welsalia.common.util.MembershipUtil
import com.ralvenex.liandianqi.common.RewardDialogBinder
import com.rainy.dialog.BindDialogHelper

/**
 * 广告弹窗
 */
class ShowAdDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // The reward dialog appears only when "dialog_ad" is free for all. Otherwise this does
        // nothing.
        if (MembershipUtil.isFreeAll("dialog_ad")) {
            val activity = fragment.requireActivity()
            // Its callback marks the VIP step pending and re-runs the suspend switch.
            val rewardDialog = RewardDialogBinder(
                activity,
                fragment.viewModel,
                fragment,
                RewardCallbackAction(fragment)
            )
            BindDialogHelper.bindDialog(rewardDialog).show(activity)
        }
    }
}

/*
 * Handles the start button by toggling the floating window when allowed; for member-only skins it
 * first checks membership, otherwise offering a reward dialog whose callback does the toggle.
 */
package com.welsalia.stop.watch.fragment

import app.helper.ActivityUtils
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.util.MembershipUtil
import com.welsalia.stop.watch.vm.SkinState
import app.log.LogUtil

class StartClickAction(
    private val fragment: ClockModelFragment
) : () -> Unit {

    override fun invoke() {
        LogUtil.log("当前是否是倒计时模式${!fragment.overlayMode} 倒计时时间:${SkinState.baseTime}")
        //如果是倒计时模式需要判断是否有时间
        if (fragment.overlayMode || SkinState.baseTime != 0L) {
            val itemData = SkinState.styleData.value
            // A null style is treated as a non-member skin.
            if (itemData?.isMember == true) {
                val context = fragment.requireContext()
                // Short-circuit && asks isVip only when a user is stored.
                val permission = PermissionChecker2.getUser(context) != null
                        && PermissionChecker2.isVip(context)
                LogUtil.log("会员皮肤 permission:$permission")
                if (MembershipUtil.isMember() || permission) {
                    ClockModelFragment.toggleFloatWindow(fragment)
                } else {
                    // With no attached activity nothing happens; this fragment acts as the
                    // page-state provider.
                    fragment.activity?.let {
                        com.rainy.dialog.b.a(
                            RewardDialogConfig(
                                fragmentActivity = it,
                                pageStateProvider = fragment,
                                rewardCallback = RewardGrantedAction(fragment)
                            )
                        ).F(it)
                    }
                }
            } else {
                LogUtil.log("非会员皮肤")
                ClockModelFragment.toggleFloatWindow(fragment)
            }
        } else {
            ActivityUtils.showToast("请选择秒杀时间")
        }
    }
}

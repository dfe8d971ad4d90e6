package com.welsalia.common.module.mine

import account.UserStore
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.viewbinding.ViewBinding
import app.common.ToastUtils
import com.anythink.nativead.api.ATNativeAdView
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.ralvenex.liandianqi.module.mine.about.AboutUsFragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.remote.UpdateService
import com.welsalia.common.util.MembershipUtil
import com.welsalia.topon.module.nativead.NativeAdLoader

/**
 * The Mine page: the user and VIP state (from the view model) and the rows under them. The page
 * gives what VIP, login and customer service do; the other rows open their pages here.
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    open val policyUrl = "https://app.example/privacy_policy.html"
    open val agreementUrl = "https://app.example/user_agreement.html"

    abstract override fun provideViewModel(): VM?

    override fun D(): VM = provideViewModel()!!

    /** A text the page keeps for its title; null when it has none. */
    open fun getLeftTxt(): TextView? = null

    abstract fun onVipClick()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getLeftTxt()?.text = "我的"
        findAdView(requireView())?.let { adView ->
            if (MembershipUtil.isFreeAll(AD_SWITCH)) {
                NativeAdLoader(requireActivity(), adView).show(NATIVE_PLACEMENT_ID)
            } else {
                adView.visibility = View.GONE
            }
        }
    }

    /** Shows the user as stored now: after login or a purchase the page is current again. */
    override fun onResume() {
        super.onResume()
        provideViewModel()?.userLiveData?.value = PermissionChecker2.getUser(requireContext())
    }

    fun onClickVip(view: View) = onVipClick()

    fun onClickPolicy(view: View) = WebPageFragment.start(requireContext(), policyUrl, "隐私政策")

    fun onClickAgreement(view: View) = WebPageFragment.start(requireContext(), agreementUrl, "用户协议")

    fun onClickContact(view: View) = FragmentLauncher.launch(FragmentLauncher(this), AboutUsFragment::class.java)

    /** Signed in: offers to sign out. Signed out: opens login. */
    fun onClickAccountSetting(view: View) {
        if (!PermissionChecker2.isLoggedIn(requireContext())) {
            NewLoginActivity.LoginLauncher.launch(this)
            return
        }
        AlertDialog.Builder(requireContext())
            .setMessage("确定退出登录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出登录") { _, _ ->
                UserStore.setCurrentUser(requireContext(), null)
                provideViewModel()?.userLiveData?.value = null
            }
            .show()
    }

    fun onClickUpdate(view: View) {
        val context = requireContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val url = UpdateService.newerVersionUrl(PackageInfoCompat.getLongVersionCode(info))
        if (url == null) {
            ToastUtils.show(context, "已是最新版本")
        } else {
            WebPageFragment.start(context, url, "版本更新")
        }
    }

    private fun findAdView(view: View): ATNativeAdView? {
        if (view is ATNativeAdView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findAdView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        const val AD_SWITCH = "ad_mine"
        const val NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID"
    }
}

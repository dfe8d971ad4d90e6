package com.ralvenex.liandianqi.module.main.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.autoscript.AccessibilityUtil
import com.ralvenex.liandianqi.autoscript.SuspendViewModel
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService
import com.ralvenex.liandianqi.common.CommonDialogBinder
import com.ralvenex.liandianqi.databinding.FragmentHomeBinding
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.ralvenex.liandianqi.module.dialog.GuideStep3DialogConfigurator
import com.ralvenex.liandianqi.module.dialog.GuideStep9DialogConfigurator
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.ralvenex.liandianqi.module.main.home.other_permission.OtherPermissionFragment
import com.rainy.dialog.BindDialogHelper
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.util.MembershipUtil
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import preference.PreferenceUtil

/**
 * The home tab: the button that starts or stops the floating clicker.
 */
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    val viewModel by viewModel<HomeViewModel>()

    /** Set by a watched reward video: the next start passes the membership check once. */
    var isVipPending = false

    override fun D(): HomeViewModel = viewModel

    /** Set when the start sent the user to login or the VIP page: the start is tried again on return. */
    private var startPending = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        j().page = this
        j().viewModel = viewModel
        requireView().findViewById<View>(R.id.tvQuickParams).setOnClickListener {
            FragmentLauncher.launch(FragmentLauncher(this), QuickParamsFragment::class.java)
        }
        requireView().findViewById<View>(R.id.tvOtherPermission).setOnClickListener {
            FragmentLauncher.launch(FragmentLauncher(this), OtherPermissionFragment::class.java)
        }
        viewModel.refresh()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && startPending) {
                startPending = false
                if (MembershipUtil.isMember() || PermissionChecker2.isVip(requireContext())) RefreshAction(this).invoke()
            }
        })
        showGuideOnce(GUIDE_SHOWN) { BindDialogHelper.bindDialog(GuideStep3DialogConfigurator(HomeShowDialogAction(this))).show(it) }
    }

    /**
     * Starts or stops the floating clicker. Without the accessibility service it asks for it (the
     * guide's permission step the first time, then the permission dialog). Starting is for
     * members, or once after a watched reward video; others get the reward dialog when that ad
     * is on, else login or the VIP page.
     */
    fun handleSuspendSwitch() {
        val activity = activity ?: return
        if (!AccessibilityUtil.isServiceRunning(WorkAccessibilityService::class.java)) {
            if (!showGuideOnce(PERMISSION_GUIDE_SHOWN) { BindDialogHelper.bindDialog(GuideStep9DialogConfigurator).show(it) }) {
                BindDialogHelper.bind(CommonDialogBinder).show(activity)
            }
            return
        }
        if (WorkAccessibilityService.oShowSuspendWindow.value == true) {
            WorkAccessibilityService.oShowSuspendWindow.value = false
            return
        }
        if (!isVipPending && !MembershipUtil.isMember() && !PermissionChecker2.isVip(activity)) {
            if (MembershipUtil.isFreeAll("dialog_ad")) ShowAdDialogAction(this).invoke() else requireLoginAndVip()
            return
        }
        isVipPending = false
        KoinJavaComponent.get<SuspendViewModel>(SuspendViewModel::class.java).apply {
            mAutoScriptEntity = null
            mAutoScriptIsEdited = false
        }
        WorkAccessibilityService.oShowSuspendWindow.value = true
    }

    /**
     * Sends a user who is not logged in to login, and a logged-in non-member to the VIP page.
     * Returns whether both hold.
     */
    fun requireLoginAndVip(): Boolean {
        val context = requireContext()
        if (!PermissionChecker2.isLoggedIn(context)) {
            startPending = true
            NewLoginActivity.LoginLauncher.launch(this)
            return false
        }
        if (MembershipUtil.isMember() || PermissionChecker2.isVip(context)) return true
        startPending = true
        VipCheckAction(this).invoke()
        return false
    }

    /** Shows a dialog the first time key is asked for; returns whether it did. */
    private fun showGuideOnce(key: String, show: (androidx.fragment.app.FragmentActivity) -> Unit): Boolean {
        val activity = activity ?: return false
        if (PreferenceUtil.getBoolean(activity, key, false)) return false
        PreferenceUtil.putValue(activity, key, true).commit()
        show(activity)
        return true
    }

    fun onClickStart(view: View) = handleSuspendSwitch()

    companion object {
        const val GUIDE_SHOWN = "home_guide_shown"
        const val PERMISSION_GUIDE_SHOWN = "home_permission_guide_shown"
    }
}

/*
 * Shows a paged list of automation scripts and handles taps on child views inside each item. Its
 * view model gets the fragment arguments as a Koin parameter. The list is refreshed once at
 * activity creation, and a refresh callback is stored for later reloads. A tap must pass the login
 * check and then the membership check. It then either opens a popup for that script, or hands the
 * script to the shared SuspendViewModel and requests the floating window. If the accessibility
 * service is not running, a dialog is shown instead.
 */
package com.ralvenex.liandianqi.module.history.list

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.databinding.BaseFragmentListBinding
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.util.MembershipUtil
import com.ralvenex.liandianqi.module.base.MYBaseListFragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.autoscript.AccessibilityUtil
import com.ralvenex.liandianqi.autoscript.SuspendViewModel
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService
import com.ralvenex.liandianqi.common.CommonDialogBinder
import com.ralvenex.liandianqi.common.AutoScriptListItemPopup
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.ralvenex.liandianqi.module.mine.vip.VipFragment
import com.rainy.dialog.BindDialogHelper
import app.autotask.AutoScript
import hh.f_2
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import app.pagestate.PageStateManager
import app.common.ToastUtils

class AutoScriptListFragment : MYBaseListFragment<BaseFragmentListBinding, AutoScriptListViewModel, AutoScript>() {

    private val viewModelLazy = viewModel<AutoScriptListViewModel> { parametersOf(arguments) }
    private val pageAdapter = createPageAdapter(
            R.layout.item_auto_script
    )

    /**
     * Only the empty-state layout changes; every other setting from the base builder is kept.
     */
    override fun getPopupBuilder(): PageStateManager.Builder {
        return super.getPopupBuilder().apply {
            emptyLayoutRes = R.layout.app_layout_list_empty_auto_script
        }
    }

    override fun onItemChildClick(
            itemView: View,
            view: View,
            item: Any,
            position: Int
    ) {
        // An item that is not an AutoScript makes this cast throw ClassCastException.
        val script = item as AutoScript
        val context = requireActivity()

        // 未登录则登录
        if (!PermissionChecker2.isLoggedIn(context)) {
            ToastUtils.show(context, "请登录后进行操作")
            NewLoginActivity.LoginLauncher.launch(context)
            return
        }

        // 未开通会员，跳转会员页面
        if (!MembershipUtil.isMember() && !PermissionChecker2.isVip(context)) {
            ToastUtils.show(context, "请购买会员后进行操作")
            VipFragment.VipLauncher.launch(context)
            return
        }

        // Only actionMore opens the popup; any other child view id counts as a run request.
        when (view.id) {
            // 运行切换弹窗
            R.id.actionMore -> {
                val popupInfo = f_2().apply {
                    this.d = true
                }
                AutoScriptListItemPopup(context, script)
                        .apply {
                            this.popupInfo = popupInfo
                        }
                        .show()
            }

            // 点击运行
            else -> {
                // The service is checked on every tap, so turning it on later takes effect on the
                // next tap.
                if (AccessibilityUtil.isServiceRunning(WorkAccessibilityService::class.java)) {
                    // These fields are set before the window request below, so the script is
                    // already in place when that request is sent.
                    KoinJavaComponent.inject(SuspendViewModel::class.java).value.apply {
                        this.mAutoScriptEntity = script
                        this.mAutoScriptIsEdited = false
                    }

                    // 请求开启悬浮窗点击
                    WorkAccessibilityService.oShowSuspendWindow.value = true
                } else {
                    // 未开启无障碍服务，弹出提示
                    BindDialogHelper.bind(CommonDialogBinder)
                            .show(context)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getBinding<BaseFragmentListBinding>().lifecycleOwner = this
        // The first refresh runs at once; the callback below is only for reloads asked for later.
        viewModelLazy.value.refresh()

        // Each call starts a new coroutine through this fragment's launch, so a refresh can start
        // while an earlier one is still running.
        viewModelLazy.value.refreshCallback = {
            launch { viewModelLazy.value.refresh() }
        }
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy.value
    override fun getPageAdapter() = pageAdapter
    /**
     * The next page loads when the list is scrolled to its end.
     */
    override fun isLoadMoreEnabled(): Boolean = true

    companion object {
        /**
         * HistoryFragment passes this value as the list-type argument for each page.
         */
        const val TYPE_DEFAULT = 0
    }

}

/*
 * Profile tab built on AhzyMineFragment that adds a VIP entry, a parameter-settings link, a login
 * gate and a customer-service jump. After the base setup, onActivityCreated binds the fragment and
 * its Koin view model to the layout, then wires the settings row by its id. checkLoginBeforeAction
 * and openCustomerService take a View, so they can serve as click handlers.
 */
package com.ralvenex.liandianqi.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.module.mine.AhzyMineFragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.FragmentVestMineBinding
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.ralvenex.liandianqi.module.mine.vip.VipFragment
import com.ralvenex.liandianqi.module.mine.params.setting.ParamsSettingFragment
import com.welsalia.base.util.FragmentLauncher
import org.koin.android.viewmodel.ext.android.viewModel
import app.common.ToastUtils

class MineFragment : AhzyMineFragment<FragmentVestMineBinding, MineViewModel>() {

    private val viewModel: MineViewModel by viewModel()

    override fun getLeftTxt(): TextView {
        // Returns a new TextView that is not attached to this layout, so the base class gets a
        // view that never appears on screen.
        return TextView(requireContext())
    }

    override fun onVipClick() {
        VipFragment.VipLauncher.launch(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        // requireView needs the view to exist, which is true by the time onActivityCreated runs.
        requireView().findViewById<View>(R.id.tvParamsSetting).setOnClickListener {
            FragmentLauncher.launch(FragmentLauncher(this), ParamsSettingFragment::class.java)
        }
    }

    fun checkLoginBeforeAction(view: View) {
        // Launches login only when the user is not logged in; otherwise the method does nothing.
        if (!PermissionChecker2.isLoggedIn(requireContext())) {
            NewLoginActivity.LoginLauncher.launch(this)
        }
    }

    fun openCustomerService(view: View) {
        PermissionChecker2.jumpToCustomerService(
            requireActivity(),
            "https://work.weixin.qq.com/kfid/YOUR_KF_ID",
            SuccessCallback,
            {
                // On failure, shows a toast; on success, calls SuccessCallback, which does
                // nothing.
                ToastUtils.show(this, "跳转微信客服失败!")
            }
        )
    }

    override fun provideViewModel(): MineViewModel? {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

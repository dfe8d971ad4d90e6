package com.ralvenex.liandianqi.module.main.home

import android.os.Bundle
import androidx.core.view.isGone
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.MembershipUtil
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.ralvenex.liandianqi.databinding.FragmentQuickParamsBinding
import org.koin.android.viewmodel.ext.android.viewModel
import prefs.PreferenceStore

/**
 * 快捷参数
 *
 */
class QuickParamsFragment : MYBaseFragment<FragmentQuickParamsBinding, QuickParamsViewModel>() {

    val viewModel by viewModel<QuickParamsViewModel>()

    override fun D(): QuickParamsViewModel = viewModel

    //切换按钮的时候进行的操作
    fun selectSet0Tab(index: Int) {
        // For index 0 to 2 exactly one tab ends selected. Any other index selects none but is
        // still stored.
        mViewBinding.set0Tab0.isSelected = index == 0
        mViewBinding.set0Tab1.isSelected = index == 1
        mViewBinding.set0Tab2.isSelected = index == 2
        // The choice is kept as a string, so index 2 becomes "2".
        viewModel.clickSpeed.value = index.toString()
    }

    fun selectSet1Tab(index: Int) {
        mViewBinding.set1Tab0.isSelected = index == 0
        mViewBinding.set1Tab1.isSelected = index == 1
        mViewBinding.set1Tab2.isSelected = index == 2
        viewModel.slidingSpeed.value = index.toString()
    }

    fun selectSet2Tab(index: Int) {
        mViewBinding.set2Tab0.isSelected = index == 0
        mViewBinding.set2Tab1.isSelected = index == 1
        mViewBinding.set2Tab2.isSelected = index == 2
        viewModel.groupSpeed.value = index.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //联动
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Setting the lifecycle owner lets the binding follow changes to the LiveData fields.
        mViewBinding.lifecycleOwner = this

        /** 登录结果观察者注册 */
        lifecycle.addObserver(loginObserver)
        /** vip 结果观察者注册 */
        lifecycle.addObserver(vipObserver)
        // A missing key gives 0, the first tab. The cast throws if the stored value is not an Int.
        viewModel.clickSpeed.value = (PreferenceStore.get(requireContext(), "clickSpeed", 0) as Int).toString()
        // The value was set just above, so the !! never sees null here.
        selectSet0Tab(viewModel.clickSpeed.value!!.toInt())

        viewModel.slidingSpeed.value = (PreferenceStore.get(requireContext(), "slidingSpeed", 0) as Int).toString()
        selectSet1Tab(viewModel.slidingSpeed.value!!.toInt())

        viewModel.groupSpeed.value = (PreferenceStore.get(requireContext(), "groupSpeed", 0) as Int).toString()
        selectSet2Tab(viewModel.groupSpeed.value!!.toInt())

        // Each fallback matches the ViewModel's starting value (500, or 1 for cycle counts), so a
        // missing key shows no change.
        viewModel.clickPressTime.value = (PreferenceStore.get(requireContext(), "clickPressTime", 500) as Int).toString()
        viewModel.clickTimeInterval.value = (PreferenceStore.get(requireContext(), "clickTimeInterval", 500) as Int).toString()
        viewModel.clickIntervalOffset.value = (PreferenceStore.get(requireContext(), "clickIntervalOffset", 500) as Int).toString()
        viewModel.clickOffset.value = (PreferenceStore.get(requireContext(), "clickOffset", 500) as Int).toString()
        viewModel.clickCycleNums.value = (PreferenceStore.get(requireContext(), "clickCycleNums", 1) as Int).toString()
        viewModel.slidingTimeInterval.value = (PreferenceStore.get(requireContext(), "slidingTimeInterval", 500) as Int).toString()
        viewModel.slidingTime.value = (PreferenceStore.get(requireContext(), "slidingTime", 500) as Int).toString()
        viewModel.slidingDelay.value = (PreferenceStore.get(requireContext(), "slidingDelay", 500) as Int).toString()
        viewModel.slidingCycleNums.value = (PreferenceStore.get(requireContext(), "slidingCycleNums", 1) as Int).toString()
        ///【组合功能】
        viewModel.groupTimeInterval.value = (PreferenceStore.get(requireContext(), "groupTimeInterval", 500) as Int).toString()
        viewModel.groupCycleTimeInterval.value = (PreferenceStore.get(requireContext(), "groupCycleTimeInterval", 500) as Int).toString()
        viewModel.groupDelayTimeInterval1.value = (PreferenceStore.get(requireContext(), "groupDelayTimeInterval1", 500) as Int).toString()
        viewModel.groupDelayTimeInterval2.value = (PreferenceStore.get(requireContext(), "groupDelayTimeInterval2", 500) as Int).toString()
        viewModel.groupCycleNums.value = (PreferenceStore.get(requireContext(), "groupCycleNums", 1) as Int).toString()
        // Always opens on the first settings page after loading.
        showSetPage(DEFAULT_TAB)
        // The interstitial is loaded only when "ad_params" is free for all.
        if (MembershipUtil.isFreeAll("ad_params")) {
            /** 间隔页 */
            interstitial?.let {
                // interstitial is null without an activity, and then nothing is loaded.
                InterstitialAdHelper.load(it)
            }
        }
    }

    /** 间隔页 */
    private val interstitial by lazy {
        // Built on first use, which comes only after the activity exists in onActivityCreated.
        activity?.let {
            InterstitialAdHelper(it, this)
        }
    }

    fun showSetPage(page: Int) {
        // Each indicator and panel is shown only for its own page. A page outside 0 to 2 hides all
        // six.
        mViewBinding.iv0.isGone = page != DEFAULT_TAB
        mViewBinding.iv1.isGone = page != 1
        mViewBinding.iv2.isGone = page != 2

        mViewBinding.set0.isGone = page != DEFAULT_TAB
        mViewBinding.set1.isGone = page != 1
        mViewBinding.set2.isGone = page != 2
    }

    /** 登录结果观察者 */
    private val loginObserver by lazy {
        /** 登录结果观察者 */
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /** Vip 结果观察者 */
    private val vipObserver by lazy {
        /** Vip 结果观察者 */
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }


    companion object {
        /**
         * Must equal the first page's index, since showSetPage compares against it for page 0.
         */
        const val DEFAULT_TAB = 0
    }
}

package com.ralvenex.liandianqi.module.mine.params.setting

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.FragmentParamsSettingBinding
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingFragment
import com.ralvenex.liandianqi.module.mine.params.group.GroupParamsSettingFragment
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The parameter settings (参数设置): one tab each for the click, move and group parameters.
 */
class ParamsSettingFragment : MYBaseFragment<FragmentParamsSettingBinding, ParamsSettingViewModel>() {

    val viewModel by viewModel<ParamsSettingViewModel>()

    private val tabTitles = listOf(R.string.quick_page_click, R.string.quick_page_move, R.string.quick_page_group)

    private val pages = listOf(
        ClickParamsSettingFragment::class.java,
        MoveParamsSettingFragment::class.java,
        GroupParamsSettingFragment::class.java
    )

    override fun D(): ParamsSettingViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        j().page = this
        j().viewModel = viewModel
        j().lifecycleOwner = this

        j().viewPager.offscreenPageLimit = pages.size
        j().viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment =
                childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, pages[position].name)

            override fun getPageTitle(position: Int): CharSequence = getString(tabTitles[position])
        }
        j().tabLayout.setupWithViewPager(j().viewPager)
    }
}

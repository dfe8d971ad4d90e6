package com.ralvenex.liandianqi.module.main

import android.os.Bundle
import android.view.ViewGroup
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.ActivityMainBinding
import com.ralvenex.liandianqi.module.base.MYBaseActivity
import com.ralvenex.liandianqi.module.history.HistoryFragment
import com.ralvenex.liandianqi.module.main.home.HomeFragment
import com.ralvenex.liandianqi.module.main.home.function.FunctionFragment
import com.ralvenex.liandianqi.module.mine.MineFragment
import navigation.FragmentNavigator
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The main page: its tabs, each a fragment tagged with its position; the home tab is "0".
 */
class MainActivity : MYBaseActivity<ActivityMainBinding, MainViewModel>() {

    private val mainViewModel by viewModel<MainViewModel>()

    @JvmField
    var fragmentNavigator: FragmentNavigator? = null

    override fun getViewModel(): MainViewModel = mainViewModel

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mViewBinding.viewModel = mainViewModel
        mViewBinding.page = this
        fragmentNavigator = FragmentNavigator(supportFragmentManager, R.id.fl_container, listOf({ HomeFragment() }, { HistoryFragment() }, { FunctionFragment() }, { MineFragment() }))
        selectTab(mainViewModel.selectedTab.value ?: 0)
    }

    /** Shows the tab's fragment and marks its button, the tab bar's child at the same position, as selected. */
    fun selectTab(position: Int) {
        mainViewModel.selectedTab.value = position
        val tabs = mViewBinding.tabHome.parent as ViewGroup
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == position
        fragmentNavigator?.showFragment(position)
    }

    companion object {
        const val TAB_HISTORY = 1
        const val TAB_FUNCTION = 2
        const val TAB_MINE = 3
    }
}

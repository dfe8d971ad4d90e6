/*
 * Shows the history screen as a tab segment over a view pager with one tab. When the activity is
 * created, it binds the view model and the fragment to the layout. It then gives the pager a state
 * adapter whose pages are AutoScriptListFragment instances, each made through the child fragment
 * manager's factory and given a list-type argument. After that it links the tab segment to the
 * pager. Last, if the membership check for the "ad_history" key passes, it shows an interstitial
 * ad.
 */
package com.ralvenex.liandianqi.module.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.MembershipUtil
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.welsalia.topon.module.interstitial.InterstitialAd
import com.ralvenex.liandianqi.databinding.FragmentHistoryBinding
import com.ralvenex.liandianqi.module.history.list.AutoScriptListFragment
import com.ralvenex.liandianqi.widget.BlankSprite
import com.ralvenex.liandianqi.widget.IFixQMUITabSegment
import org.koin.android.viewmodel.ext.android.viewModel

class HistoryFragment : MYBaseFragment<FragmentHistoryBinding, HistoryViewModel>() {
    private val viewModelLazy = viewModel<HistoryViewModel>()
    /**
     * The ad is built lazily and only when the fragment has an activity; otherwise the value is
     * null and the safe call below skips show.
     */
    private val adLazy = lazy {
        activity?.let { InterstitialAd(it, this) }
    }


    /**
     * The size of this list sets the page count and the offscreen limit, and its entries give the
     * tab titles.
     */
    private val tabTitles = listOf("我的事件")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getBinding<FragmentHistoryBinding>().apply {
            this.viewModel = viewModelLazy.value
            this.page = this@HistoryFragment
            this.lifecycleOwner = this@HistoryFragment
        }

        // Making the limit equal to the tab count keeps every page alive; with one title the limit
        // is 1.
        getBinding<FragmentHistoryBinding>().viewPager.offscreenPageLimit = tabTitles.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the others stop at started.
        getBinding<FragmentHistoryBinding>().viewPager.adapter = object : FragmentStatePagerAdapter(this.childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabTitles.size
            // The position is ignored, so every page is a TYPE_DEFAULT list.
            override fun getItem(position: Int): Fragment {
                val listType = AutoScriptListFragment.TYPE_DEFAULT
                return childFragmentManager.fragmentFactory.instantiate(
                        requireContext().classLoader,
                        AutoScriptListFragment::class.java.name
                ).apply {
                    // The list fragment passes this whole bundle to AutoScriptListViewModel as a
                    // Koin parameter.
                    arguments = Bundle().apply { putInt("auto_script_list_type", listType) }
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }

        getBinding<FragmentHistoryBinding>().tabLayout.run {
            setIndicatorDrawable(BlankSprite(requireContext()))
            setScrollMode(IFixQMUITabSegment.ScrollMode.Fixed)
            // This runs after the adapter is set, so the segment can read the page count and
            // titles from it.
            setupWithViewPager(getBinding<FragmentHistoryBinding>().viewPager)
        }

        // The check runs every time onActivityCreated runs, so the ad can show again when the view
        // is recreated.
        if (MembershipUtil.isFreeAll("ad_history")) {
            adLazy.value?.show()
        }
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy.value
}

/*
 * Handles the reward dialog's watch button by dismissing the dialog, then building a
 * RewardVideoLoader whose reward callback wraps the supplied one, and starting its load.
 */
package com.welsalia.stop.watch.fragment

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.topon.module.reward.RewardVideoLoader
import pagestate.PageStateProvider

class RewardWatchClickListener(
    private val dialog: Dialog?,
    private val fragmentActivity: FragmentActivity,
    private val pageStateProvider: PageStateProvider,
    private val rewardCallback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog?.dismiss()
        RewardVideoLoader(
            fragmentActivity = fragmentActivity,
            pageStateProvider = pageStateProvider,
            rewardCallback = RewardCallbackAdapter(rewardCallback)
        ).also {
            // `also` lets the load listener be given the very loader it is attached to.
            it.load(RewardVideoAutoLoadListener(it, fragmentActivity))
        }
    }
}

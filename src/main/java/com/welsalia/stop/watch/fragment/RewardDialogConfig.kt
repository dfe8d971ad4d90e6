/*
 * Configures a CommonBindDialog with R.layout.dialog_reward_new. It attaches a
 * RewardDialogInitializer built from the activity, the page state provider and the reward
 * callback.
 */
package com.welsalia.stop.watch.fragment

import androidx.fragment.app.FragmentActivity
import com.welsalia.stop.watch.R
import com.rainy.dialog.CommonBindDialog
import pagestate.PageStateProvider

class RewardDialogConfig(
    private val fragmentActivity: FragmentActivity,
    private val pageStateProvider: PageStateProvider,
    private val rewardCallback: () -> Unit
) : (CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        dialog.apply {
            G = R.layout.dialog_reward_new
            A(0f)
            D(0.8f)
            F = RewardDialogInitializer(fragmentActivity, pageStateProvider, rewardCallback)
        }
    }
}

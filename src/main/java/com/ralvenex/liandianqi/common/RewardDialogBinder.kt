/*
 * Sets up a CommonBindDialog to show the reward layout with the settings below. Its binding action
 * is a RewardButtonBinder built from the activity, view model, fragment and callback this object
 * holds.
 */
package com.ralvenex.liandianqi.common

import androidx.fragment.app.FragmentActivity
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.module.main.home.HomeFragment
import com.ralvenex.liandianqi.module.main.home.HomeViewModel
import com.ralvenex.liandianqi.module.main.home.RewardCallbackAction
import com.rainy.dialog.CommonBindDialog

class RewardDialogBinder (
    private val activity: FragmentActivity,
    private val model: HomeViewModel,
    private val fragment: HomeFragment,
    private val rewardCallback: RewardCallbackAction
):(CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        // layout, dim amount, width ratio and binding action of the dialog
        dialog.G = R.layout.dialog_reward
        dialog.A(0f)
        dialog.D(0.8f)
        // This compiles only because HomeFragment is a PageStateProvider and RewardCallbackAction
        // fits () -> Unit.
        dialog.F = RewardButtonBinder(
            fragmentActivity = activity,
            viewModel = model,
            pageStateProvider = fragment,
            rewardCallback = rewardCallback
        )
    }

}

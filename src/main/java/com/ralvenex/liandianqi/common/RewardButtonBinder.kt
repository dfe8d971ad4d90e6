/*
 * Supplies the click handlers for a reward dialog's data binding, as a function that takes the
 * binding and its dialog. Each handler is built around that dialog, and the watch-reward handler
 * also receives the activity, page-state provider and reward callback given to the constructor.
 */
package com.ralvenex.liandianqi.common

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.stop.watch.dialog.DismissClickListener
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.stop.watch.fragment.RewardWatchClickListener
import com.welsalia.stop.watch.view.MultiClickListener
import com.ralvenex.liandianqi.databinding.DialogRewardBinding
import pagestate.PageStateProvider

class RewardButtonBinder(
    private val fragmentActivity: FragmentActivity,
    private val viewModel: BaseViewModel,
    private val pageStateProvider: PageStateProvider,
    private val rewardCallback: () -> Unit
) : (DialogRewardBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogRewardBinding, dialog: Dialog) {
        // Assigning these binding variables replaces any listeners that were set before.
        binding.onClickClose = DismissClickListener(dialog, 2)
        binding.onClickWatchReward = RewardWatchClickListener(dialog, fragmentActivity, pageStateProvider, rewardCallback)
        binding.onClickVip = MultiClickListener(1, dialog, fragmentActivity)
    }

}

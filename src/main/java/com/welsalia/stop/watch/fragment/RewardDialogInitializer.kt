/*
 * Wires the reward dialog's three buttons when invoked with its binding and the possibly null
 * dialog: close goes to a dismiss listener, watch-reward goes to a listener that starts a reward
 * video with the given callback, and VIP goes to a MultiClickListener.
 */
package com.welsalia.stop.watch.fragment

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.stop.watch.databinding.DialogRewardNewBinding
import com.welsalia.stop.watch.view.MultiClickListener
import pagestate.PageStateProvider

class RewardDialogInitializer(
    private val fragmentActivity: FragmentActivity,
    private val pageStateProvider: PageStateProvider,
    private val rewardCallback: () -> Unit
) : (DialogRewardNewBinding, Dialog?) -> Unit {

    override fun invoke(dialogRewardBinding: DialogRewardNewBinding, dialog: Dialog?) {
        dialogRewardBinding.setOnClickClose(DialogDismissListener(dialog))
        dialogRewardBinding.setOnClickWatchReward(
            RewardWatchClickListener(
                dialog,
                fragmentActivity,
                pageStateProvider,
                rewardCallback
            )
        )
        // The same nullable dialog is handed to each listener, which receives it as a constructor
        // argument.
        dialogRewardBinding.setOnClickVip(MultiClickListener(1, dialog, fragmentActivity))
    }
}

package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.stop.watch.fragment.RewardWatchClickListener
import pagestate.PageStateProvider

/**
 * Kind 1, the reward dialog's watch button: RewardWatchClickListener's work (close the dialog,
 * load the reward video, run rewardCallback once it is watched) for the auto-clicker's dialog.
 */
class WatchRewardClickListener(
    dialog: Dialog?,
    private val viewModel: AhzyViewModel,
    fragmentActivity: FragmentActivity,
    pageStateProvider: PageStateProvider,
    rewardCallback: () -> Unit,
    private val kind: Int,
) : View.OnClickListener by RewardWatchClickListener(dialog, fragmentActivity, pageStateProvider, rewardCallback)

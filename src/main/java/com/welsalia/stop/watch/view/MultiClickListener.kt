package com.welsalia.stop.watch.view

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralvenex.liandianqi.module.mine.vip.VipFragment

// Shared click handler; kind selects which action runs on target and arg. The audio editor's
// recording branch is left out: its screen is not in this app.
class MultiClickListener(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Same effect as CheckBoxSelectTrueListener: right goes to normal, left to selected,
            // then the action gets true.
            0 -> {
                val view = target as CheckBoxView
                val action = arg as (Boolean) -> Unit
                CheckBoxView.applyNormal(view.binding.tvRight, view.binding.imgRight)
                CheckBoxView.applySelected(view.binding.tvLeft, view.binding.imgLeft)
                action.invoke(true)
            }
            1 -> {
                // The dialog may be null; then only the launch happens.
                val dialog = target as Dialog?
                val act = arg as FragmentActivity
                dialog?.dismiss()
                VipFragment.VipLauncher.launch(act)
            }
        }
    }
}

package com.ralvenex.liandianqi.module.main.home

import com.ralvenex.liandianqi.module.dialog.GuideDialogAnimator
import com.ralvenex.liandianqi.module.dialog.GuideStep6DialogConfigurator
import com.rainy.dialog.BindDialogHelper

class ShowOptionsDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val animator = GuideDialogAnimator()
        val activity = fragment.requireActivity()
        // Only step 6 takes an animator, built new on each call. Its action opens step 7.
        BindDialogHelper.bindDialog(GuideStep6DialogConfigurator(animator, ShowMenuDialogAction(fragment))).show(activity)

    }
}

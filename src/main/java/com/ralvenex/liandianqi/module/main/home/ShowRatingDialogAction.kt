package com.ralvenex.liandianqi.module.main.home

import com.ralvenex.liandianqi.module.dialog.GuideStep5DialogConfigurator
import com.rainy.dialog.BindDialogHelper

class ShowRatingDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        // Starts the chain at step 5, which opens 6, then 7, then 8.
        BindDialogHelper.bindDialog(GuideStep5DialogConfigurator(ShowOptionsDialogAction(fragment))).show(activity)

    }
}

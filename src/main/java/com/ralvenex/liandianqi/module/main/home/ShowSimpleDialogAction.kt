package com.ralvenex.liandianqi.module.main.home

import com.ralvenex.liandianqi.module.dialog.GuideStep8DialogConfigurator
import com.rainy.dialog.BindDialogHelper

class ShowSimpleDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        // Step 8 is last. Its action is EmptyAction, so nothing follows.
        BindDialogHelper.bindDialog(GuideStep8DialogConfigurator(EmptyAction)).show(activity)

    }
}

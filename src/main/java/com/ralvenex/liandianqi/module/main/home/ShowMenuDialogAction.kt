package com.ralvenex.liandianqi.module.main.home

import com.ralvenex.liandianqi.module.dialog.GuideStep7DialogConfigurator
import com.rainy.dialog.BindDialogHelper

class ShowMenuDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        // Shows step 7 and passes the action that opens step 8.
        BindDialogHelper.bindDialog(GuideStep7DialogConfigurator(ShowSimpleDialogAction(fragment))).show(activity)

    }
}

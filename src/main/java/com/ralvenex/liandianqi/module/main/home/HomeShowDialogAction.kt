/*
 * Runs as a no-argument callback: wraps a ShowRatingDialogAction for this fragment in a
 * GuideStep4DialogConfigurator, then passes the result the fragment's activity.
 */
package com.ralvenex.liandianqi.module.main.home

import com.ralvenex.liandianqi.module.dialog.GuideStep4DialogConfigurator
import com.rainy.dialog.b

class HomeShowDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        b.a(GuideStep4DialogConfigurator(ShowRatingDialogAction(fragment))).F(fragment.requireActivity())
    }
}

// Stand-in for the maker's TopOn interstitial wrapper g_2 (the ad SDK is not served): a() shows the
// same no-ad interstitial as InterstitialAd.
package com.welsalia.topon.module.interstitial

import android.app.Activity
import pagestate.PageStateProvider

class g_2(activity: Activity, pageStateProvider: PageStateProvider) {

    private val ad = InterstitialAd(activity, pageStateProvider)

    /** Loads and shows the interstitial: none is shown (InterstitialAd). */
    fun a() = ad.show()
}

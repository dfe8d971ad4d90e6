// Stand-in for the maker's TopOn interstitial ad (the ad SDK is not served): it shows no ad and
// says so through onResult, as after a failed ad.
package com.welsalia.topon.module.interstitial

import android.app.Activity
import android.util.Log

class InterstitialAd(private val activity: Activity, private val page: Any?) {

    /** Gets false: no ad was shown. */
    var onResult: ((shown: Boolean) -> Unit)? = null

    fun show() {
        Log.i("InterstitialAd", "no ad shown for ${page?.javaClass?.simpleName}")
        onResult?.invoke(false)
    }
}

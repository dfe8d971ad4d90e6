// Stand-in for the maker's TopOn interstitial helper (the ad SDK is not served): it shows no ad and
// says so, as after a failed ad.
package com.welsalia.topon.module.interstitial

import androidx.fragment.app.FragmentActivity

class InterstitialAdHelper(private val activity: FragmentActivity, private val page: Any?) {

    /** Shows no interstitial; onResult gets false. */
    fun show(onResult: ((shown: Boolean) -> Unit)? = null) {
        onResult?.invoke(false)
    }

    companion object {
        /** Loads the helper's interstitial to show it once ready: shows none, as show() does. */
        @JvmStatic
        fun load(helper: InterstitialAdHelper) = helper.show()
    }
}

// Stand-in for the maker's TopOn ad wrapper (the ad SDK is not served and is not rebuilt): it loads
// and shows no ad, and says so to the caller, which then goes on as after a failed ad.
package com.welsalia.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper

object TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, REWARD, NATIVE }

    /** Placements asked to preload, kept so a test can see what the app asked for. */
    val preloaded = mutableListOf<Pair<String, AdType>>()

    fun preload(activity: Activity, placementId: String, type: AdType) {
        preloaded.add(placementId to type)
    }

    /** Shows no splash ad: reports on the next main-loop turn that none was shown. */
    fun showSplash(activity: Activity, placementId: String, onFinished: (shown: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onFinished(false) }
    }
}

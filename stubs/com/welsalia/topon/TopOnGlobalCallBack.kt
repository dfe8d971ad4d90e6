// Stand-in for the maker's TopOn ad wrapper (the ad SDK is not served and is not rebuilt): it loads
// and shows no ad, and says so to the caller, which then goes on as after a failed ad.
package com.welsalia.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper

object TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, REWARD, NATIVE }

    /** Loads no ad. */
    fun preload(activity: Activity, placementId: String, type: AdType) {
    }

    /** Shows no splash ad: reports on the next main-loop turn that none was shown. */
    fun showSplash(activity: Activity, placementId: String, onFinished: (shown: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onFinished(false) }
    }
}

// Stand-in for the maker's TopOn native-ad wrapper (the ad SDK is not served): it loads no ad,
// leaves the container empty and hidden, and says so to the caller.
package com.welsalia.topon.module.nativead

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup

class NativeAdLoader(private val activity: Activity, private val container: ViewGroup) {

    /** Shows no ad: hides the container and reports that none was shown. */
    fun show(placementId: String, onResult: ((shown: Boolean) -> Unit)? = null) {
        container.removeAllViews()
        container.visibility = View.GONE
        Log.i("NativeAdLoader", "no ad shown for $placementId")
        onResult?.invoke(false)
    }
}

// Stand-in for the maker's TopOn reward-video loader (the ad SDK is not served): it loads no video
// and tells the load listener that loading failed, so no reward is ever granted by itself. A test
// may call grantReward() to act as a watched video.
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

class RewardVideoLoader(
    val fragmentActivity: FragmentActivity,
    val pageStateProvider: Any?,
    private val rewardCallback: RewardAdListener,
) {
    companion object {
        /** The loader asked to load last, for a test to reach. */
        @JvmStatic
        var last: RewardVideoLoader? = null
            private set
    }

    /** Whether a load is under way; a failed load ends it at once. */
    var isLoading = false
        private set

    fun load(listener: ATRewardVideoAutoLoadListener) {
        last = this
        isLoading = true
        listener.onRewardVideoAutoLoadFail(null, AdError("no_ad", "no reward video here"))
    }

    fun onLoadFinished() {
        isLoading = false
    }

    /** Acts as a fully watched video: the caller's reward runs. */
    fun grantReward() = rewardCallback.onReward(null)
}

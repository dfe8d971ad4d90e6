// Stand-in for the maker's TopOn reward-video callbacks (the ad SDK is not served).
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo

open class RewardAdListener {
    /** The user watched the video to its end and earned the reward. */
    open fun onReward(entity: ATAdInfo?) {}
}

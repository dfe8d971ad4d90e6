// Stand-in for the AnyThink ad SDK's reward-video load listener (the SDK is not served).
package com.anythink.rewardvideo.api

import com.anythink.core.api.AdError

interface ATRewardVideoAutoLoadListener {
    fun onRewardVideoAutoLoaded(adUnitId: String?)
    fun onRewardVideoAutoLoadFail(adUnitId: String?, adError: AdError?)
}

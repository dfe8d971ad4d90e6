// Stand-in for GSYVideoPlayer's OrientationUtils (not served): the stand-in player does not turn
// with the device, so there is nothing to follow or release.
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class OrientationUtils(private val activity: Activity, private val player: StandardGSYVideoPlayer) {

    fun releaseListener() {}
}

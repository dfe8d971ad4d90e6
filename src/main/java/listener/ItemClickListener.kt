package listener

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** A compiler-renamed call into the video player: release() stops every video. */
object ItemClickListener {

    @JvmStatic
    fun release() = GSYVideoManager.releaseAllVideos()
}

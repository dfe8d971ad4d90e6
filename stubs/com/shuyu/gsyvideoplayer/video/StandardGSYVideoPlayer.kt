// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (io.github.carguo:gsyvideoplayer, not
// served), with only the members the app calls: it plays the URL through the framework's
// VideoView (MediaPlayer) under a title bar with a back and a full-screen button. Touch gestures,
// orientation handling and the callbacks are not part of it.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val videoView = VideoView(context)
    private val titleTextView = TextView(context)
    private val backButton = ImageView(context)
    private val fullscreenButton = ImageView(context)

    /** The URL given to setUp; null before. */
    var url: String? = null
        private set

    var isPlaying = false
        private set

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val icon = (40 * resources.displayMetrics.density).toInt()
        bar.addView(backButton, LinearLayout.LayoutParams(icon, icon))
        bar.addView(titleTextView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(fullscreenButton, LinearLayout.LayoutParams(icon, icon))
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        titleTextView.visibility = View.GONE
        backButton.visibility = View.GONE
        GSYVideoManager.players.add(this)
    }

    /** Sets the video and its title; cacheWithPlay is not used here. */
    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        titleTextView.text = title
        videoView.setVideoURI(url?.let(Uri::parse))
        return true
    }

    fun getTitleTextView(): TextView = titleTextView

    fun getBackButton(): ImageView = backButton

    fun getFullscreenButton(): ImageView = fullscreenButton

    fun setIsTouchWiget(isTouchWiget: Boolean) {}

    fun setNeedOrientationUtils(needOrientationUtils: Boolean) {}

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {}

    fun startPlayLogic() {
        isPlaying = true
        videoView.start()
    }

    fun onVideoPause() {
        isPlaying = false
        videoView.pause()
    }

    fun onVideoResume() {
        isPlaying = true
        videoView.start()
    }

    /** Stops playback and lets the media player go. */
    fun release() {
        isPlaying = false
        videoView.stopPlayback()
        GSYVideoManager.players.remove(this)
    }
}

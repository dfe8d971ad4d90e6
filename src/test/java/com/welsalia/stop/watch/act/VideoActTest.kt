package com.welsalia.stop.watch.act

import android.view.View
import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.view.VideoView
import com.welsalia.stop.watch.vm.VideoVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoActTest {

    @Before
    fun setUp() = WatchPages.reset()

    @Test
    fun theTutorialEntryOpensTheVideosAndACardPlaysItsVideo() {
        val list = WatchPages.openKillPage()
        WatchPages.killFragment(list).binding.llTutorial.performClick()
        val tutorials = shadowOf(list).nextStartedActivity
        assertEquals(VideoAct::class.java.name, tutorials.component!!.className)

        val videos = Robolectric.buildActivity(VideoAct::class.java, tutorials).setup().get()
        val first = videos.findViewById<VideoView>(R.id.video_1)
        val title = first.findViewById<TextView>(R.id.tv_1).text.toString()
        first.findViewById<View>(R.id.ll).performClick()
        val play = shadowOf(videos).nextStartedActivity
        assertEquals(SimplePlayer::class.java.name, play.component!!.className)
        assertEquals(VideoVm().firstVideoUrl, play.getStringExtra("url"))

        val player = Robolectric.buildActivity(SimplePlayer::class.java, play).setup().get()
        val view = player.findViewById<StandardGSYVideoPlayer>(R.id.detail_player)
        assertEquals(VideoVm().firstVideoUrl, view.url)
        assertEquals(title, view.getTitleTextView().text.toString())
        assertEquals(View.VISIBLE, view.getTitleTextView().visibility)
        assertTrue(view.isPlaying)

        player.onBackPressed()
        assertTrue(player.isFinishing)
    }
}

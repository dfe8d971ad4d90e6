package com.welsalia.stop.watch.service

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.vm.ClockTicker
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.SkinState
import com.welsalia.topon.module.reward.RewardVideoLoader
import com.ralvenex.liandianqi.module.mine.vip.VipFragment
import com.welsalia.base.util.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SuspendWindowServiceTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun startButton(view: View) = view.findViewById<View>(R.id.btn_start)

    @Test
    fun startAsksForTheOverlayPermissionWhenItIsMissing() {
        ShadowSettings.setCanDrawOverlays(false)
        val (activity, tabs) = WatchPages.openSetup()
        startButton(tabs[1].binding.root).performClick()

        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast())
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.action)
        assertEquals("package:" + activity.packageName, asked.intent.dataString)
        assertTrue(FloatingVm.isFloatingShown.value != true)
    }

    @Test
    fun startShowsTheFloatingClockAndStopHidesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val (_, tabs) = WatchPages.openSetup()
        val clock = tabs[1]
        startButton(clock.binding.root).performClick()
        WatchPages.idle()

        assertEquals(true, FloatingVm.isFloatingShown.value)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SuspendWindowService::class.java.name, started.component!!.className)
        val service = WatchPages.startService(started)
        assertTrue(service.isShowing)
        assertTrue(service.floatRootView.isAttachedToWindow)
        // Only the page's stop button is left while the window shows.
        assertEquals(View.GONE, (startButton(clock.binding.root).parent as View).visibility)
        assertEquals(View.VISIBLE, clock.binding.root.findViewById<View>(R.id.tv_stop).visibility)

        ClockTicker()
        WatchPages.idle()
        val time = service.floatRootView.findViewById<TextView>(R.id.tv_time)
        assertEquals(SkinState.clockText.value, time.text.toString())

        clock.binding.root.findViewById<View>(R.id.tv_stop).performClick()
        WatchPages.idle()
        assertEquals(false, FloatingVm.isFloatingShown.value)
        assertFalse(service.isShowing)
        assertEquals(SuspendWindowService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component!!.className)
    }

    @Test
    fun aMemberSkinNeedsMembershipOrAWatchedVideo() {
        ShadowSettings.setCanDrawOverlays(true)
        val (activity, tabs) = WatchPages.openSetup()
        val clock = tabs[1]
        val list = clock.binding.root.findViewById<RecyclerView>(R.id.rv_skin)
        WatchPages.row(list, 2).performClick()
        WatchPages.idle()
        assertTrue(SkinState.styleData.value!!.isMember)

        // Not a member: the reward dialog instead of the window; its video is not to be had here.
        startButton(clock.binding.root).performClick()
        val dialog = WatchPages.latestDialog()
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.findViewById<View>(R.id.sl_watch_reward).performClick()
        WatchPages.idle()
        assertFalse(dialog.isShowing)
        assertEquals("视频加载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNotEquals(true, FloatingVm.isFloatingShown.value)

        // The dialog's VIP button leads to the VIP page (the start button takes one tap per 500 ms).
        Thread.sleep(600)
        startButton(clock.binding.root).performClick()
        val again = WatchPages.latestDialog()
        again.window!!.decorView.findViewById<View>(R.id.sl_vip).performClick()
        assertFalse(again.isShowing)
        val vip = shadowOf(activity).nextStartedActivity
        assertEquals(VipFragment::class.java.name, vip.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        assertNotEquals(true, FloatingVm.isFloatingShown.value)

        // A video watched to its end opens the window.
        RewardVideoLoader.last!!.grantReward()
        WatchPages.idle()
        assertEquals(true, FloatingVm.isFloatingShown.value)
    }
}

package com.welsalia.stop.watch.act

import android.view.View
import android.widget.TextView
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.view.CheckBoxView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingActTest {

    @Before
    fun setUp() = WatchPages.reset()

    @Test
    fun setupShowsCountdownAndClockTabsWithBackAndTheSettingsButton() {
        val (activity, tabs) = WatchPages.openSetup()
        val tabLayout = activity.binding.tbHeadTab
        assertEquals(2, tabLayout.tabCount)
        assertEquals("倒计时", tabLayout.getTabAt(0)!!.text)
        assertEquals("时钟", tabLayout.getTabAt(1)!!.text)
        assertEquals(listOf(false, true), tabs.map { it.overlayMode })
        // The countdown tab chooses the seckill moment; the clock tab has no moment to choose.
        assertEquals(View.VISIBLE, (tabs[0].binding.customEditView.parent as View).visibility)
        assertEquals(View.GONE, (tabs[1].binding.customEditView.parent as View).visibility)

        activity.findViewById<View>(R.id.img_setting).performClick()
        val dialog = WatchPages.latestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertEquals("计时方式", root.findViewById<CheckBoxView>(R.id.view_1).binding.tvTitle.text)
        // The countdown shows no milliseconds, so their rows are left out there.
        assertEquals(View.GONE, root.findViewById<View>(R.id.view_3).visibility)
        root.findViewById<View>(R.id.imgClose).performClick()
        assertFalse(dialog.isShowing)

        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}

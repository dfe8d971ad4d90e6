package com.welsalia.stop.watch.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import com.welsalia.stop.watch.TimeServer
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.vm.ClockTicker
import com.welsalia.stop.watch.vm.CustomVM
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.SkinState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ClockModelFragmentTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun today(hour: Int, minute: Int, second: Int = 0) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Picks a custom moment today through the date and time pickers. */
    private fun pickCustom(tab: ClockModelFragment, hour: Int, minute: Int) {
        tab.binding.customKill.performClick()
        val now = Calendar.getInstance()
        (WatchPages.latestDialog() as DatePickerDialog).apply {
            updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        WatchPages.idle()
        (WatchPages.latestDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        WatchPages.idle()
    }

    @Test
    fun aSlotTodayBecomesTheCountdownTargetAndAPassedSlotIsRefused() {
        TimeServer(today(20, 59, 45)).use { it.use() }
        val (_, tabs) = WatchPages.openSetup()
        val countdown = tabs[0]
        val slots = countdown.binding.customEditView.binding

        slots.tvTime1.performClick()
        assertEquals("秒杀时间已过", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, SkinState.baseTime)

        slots.tvTime3.performClick()
        WatchPages.idle()
        assertEquals(today(0, 0) + 24 * 3600_000L, SkinState.baseTime)
        assertEquals(View.GONE, countdown.binding.customKill.visibility)

        ClockTicker()
        WatchPages.idle()
        // The network clock has moved on by the ticks that ran since.
        assertTrue(SkinState.countdownText.value!!.matches(Regex("03:00:1\\d")))
        val left = SkinState.countdownText.value!!.split(":")
        assertEquals("03 时 00 分 ${left[2]} 秒", countdown.binding.customInvert.binding.tvRevertTime.text.toString())
    }

    @Test
    fun aCustomMomentMustBeMoreThanThirtySecondsAhead() {
        TimeServer(today(20, 59, 45)).use { it.use() }
        val (_, tabs) = WatchPages.openSetup()
        val countdown = tabs[0]

        countdown.binding.customEditView.binding.tvTime4.performClick()
        WatchPages.idle()
        assertEquals(View.VISIBLE, countdown.binding.customKill.visibility)

        pickCustom(countdown, 20, 59)
        assertEquals("时间过小", ShadowToast.getTextOfLatestToast())
        pickCustom(countdown, 21, 0)
        assertEquals("选择的时间过小", ShadowToast.getTextOfLatestToast())
        val refusedTarget = SkinState.baseTime

        pickCustom(countdown, 21, 5)
        assertEquals(today(21, 5), SkinState.baseTime)
        assertTrue(refusedTarget != SkinState.baseTime)
        assertTrue(countdown.binding.customKill.binding.tv.text.endsWith(" 21:05:00"))
    }

    @Test
    fun theSlidersSetThePreviewsSizeAndOpacityAndTheStyles() {
        val clock = WatchPages.openSetup().second[1]
        val size = clock.binding.progressSize.findViewById<android.widget.SeekBar>(com.welsalia.stop.watch.R.id.seekbar)
        val alpha = clock.binding.progressAlpha.findViewById<android.widget.SeekBar>(com.welsalia.stop.watch.R.id.seekbar)
        assertEquals(100, size.progress)
        assertEquals(33, size.min)

        size.progress = 50
        WatchPages.idle()
        alpha.progress = 80
        WatchPages.idle()

        assertEquals(0.5f, clock.binding.llPreview.scaleX)
        assertEquals(0.5f, clock.binding.llPreview.scaleY)
        assertEquals(0.8f, clock.binding.llPreview.alpha)
        assertEquals(0.5f, SkinState.styleData.value!!.scale)
        assertEquals(0.8f, SkinState.styleData.value!!.alpha)
    }

    @Test
    fun anEndedCountdownIsActedOnOnceAndTheClockStartsAgain() {
        TimeServer(today(21, 4, 0)).use { it.use() }
        ShadowSettings.setCanDrawOverlays(true)
        val (_, tabs) = WatchPages.openSetup()
        val (countdown, clock) = tabs
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // the tick loop the process starts once went with an earlier test's main looper
        ClockTicker()
        countdown.binding.customEditView.binding.tvTime4.performClick()
        WatchPages.idle()
        pickCustom(countdown, 21, 5)
        countdown.binding.btnStart.performClick()
        assertTrue(FloatingVm.isFloatingShown.value!!)
        val stops = { generateSequence { app.nextStartedService }.filter { it.action == SuspendWindowService.ACTION_TOGGLE_CLOCK_FLOAT }.toList() }
        stops()

        // a minute of ticks runs past the end
        WatchPages.idleFor(65_000)
        val ended = stops()
        assertEquals(1, ended.size)
        assertEquals(0L, SkinState.baseTime)
        assertEquals(120, SkinState.autoCloseTime.value)
        assertEquals(Pair("120", false), CustomVM.timeEvent.value)
        WatchPages.startService(ended[0])
        assertFalse(FloatingVm.isFloatingShown.value!!)

        clock.binding.btnStart.performClick()
        WatchPages.idleFor(3_000)
        assertTrue(FloatingVm.isFloatingShown.value!!)
        assertTrue(stops().isEmpty())
    }
}

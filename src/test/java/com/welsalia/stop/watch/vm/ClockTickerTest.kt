package com.welsalia.stop.watch.vm

import app.entity.SkinItemEntity
import com.rainy.ktx.Prefs
import com.welsalia.stop.watch.TimeServer
import com.welsalia.stop.watch.WatchPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ClockTickerTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun today(hour: Int, minute: Int, second: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun networkTimeIsTheTimeServersDateAndAdvancesOneTickPerTick() {
        val moment = today(20, 59, 45)
        TimeServer(moment).use { it.use() }
        assertEquals(moment, SkinState.currentTimeData.value)

        SkinState.is24hData.value = true
        SkinState.isMillDoubleData.value = false
        SkinState.styleData.value = SkinItemEntity(model = 3)
        repeat(10) { ClockTicker() }

        assertEquals(moment + 1000, SkinState.currentTime())
        assertEquals("20:59:46:0", SkinState.clockText.value)
        assertEquals(SimpleDateFormat("HH:mm:ss:SS").format(Date(moment + 1000)), SkinState.millisText.value)
    }

    @Test
    fun theClockTextFollowsTheSkinModelAndTheTwelveHourSetting() {
        TimeServer(today(20, 5, 9)).use { it.use() }
        SkinState.is24hData.value = false
        SkinState.styleData.value = SkinItemEntity(model = 1)
        ClockTicker()
        assertEquals("08:05", SkinState.clockText.value)

        SkinState.is24hData.value = true
        SkinState.isMillDoubleData.value = true
        SkinState.styleData.value = SkinItemEntity(model = 4)
        ClockTicker()
        assertEquals("20:05:09:20", SkinState.clockText.value)

        SkinState.isMillDoubleData.value = false
        ClockTicker()
        assertEquals("20:05:09:3", SkinState.clockText.value)
    }

    @Test
    fun aCountdownThatReachesZeroShowsZeroAndTheClockKeepsTicking() {
        val moment = today(20, 59, 45)
        TimeServer(moment).use { it.use() }
        SkinState.baseTime = moment + 1_000_250
        ClockTicker()
        assertEquals("00:16:40", SkinState.countdownText.value)

        SkinState.baseTime = SkinState.currentTime() + 250
        WatchPages.idleFor(1000)
        assertEquals("00:00:00", SkinState.countdownText.value)
        val clock = SkinState.millisText.value
        WatchPages.idleFor(1000)
        assertEquals("00:00:00", SkinState.countdownText.value)
        assertNotEquals(clock, SkinState.millisText.value)
    }

    @Test
    fun anUnreachableTimeServerLeavesTheClockOnTheDevicesTime() {
        Prefs.put("timeUrl", TimeServer(0L).use { it.url })
        SkinState.isNetworkData.value = true
        NetworkTimeFetcher()
        ShadowLooper.idleMainLooper()
        assertTrue(Math.abs(SkinState.currentTime() - System.currentTimeMillis()) < 60_000)
    }
}

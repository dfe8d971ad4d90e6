package com.ralvenex.liandianqi.autoscript

import com.ralvenex.liandianqi.data.bean.AutoClickEventParams
import com.ralvenex.liandianqi.data.bean.AutoEventParams
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams
import com.ralvenex.liandianqi.data.bean.AutoMoveEventParams

/**
 * The event parameters of each speed: 0 fast, 1 middle, 2 slow (press time and gaps in ms).
 */
object AutoEventParamsUtil {

    private val durations = longArrayOf(50, 100, 300)
    private val gaps = longArrayOf(100, 500, 1000)
    private val offsets = longArrayOf(0, 100, 300)

    @JvmStatic
    fun getAutoClickEventParams(speed: Int) = fill(AutoClickEventParams(), speed)

    @JvmStatic
    fun getAutoMoveEventParams(speed: Int) = fill(AutoMoveEventParams(), speed)

    @JvmStatic
    fun getAutoGroupEventParams(speed: Int) = fill(AutoGroupEventParams(), speed)

    private fun <T : AutoEventParams> fill(params: T, speed: Int): T {
        val i = speed.coerceIn(0, 2)
        params.speed = i
        params.duration.set(durations[i])
        params.repeatGap.set(gaps[i])
        params.repeatGapRandomMaxOffset.set(offsets[i])
        params.repeatCount.set(1)
        return params
    }
}

package com.ralvenex.liandianqi.autoscript

import android.app.Application
import android.content.Context
import com.ralvenex.liandianqi.data.bean.AutoClickEventParams
import com.ralvenex.liandianqi.data.bean.AutoEventParams
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams
import com.ralvenex.liandianqi.data.bean.AutoMoveEventParams
import org.koin.java.KoinJavaComponent
import prefs.PreferenceStore

/**
 * The event parameters of each speed: 0 fast, 1 middle, 2 slow (press time and gaps in ms), and
 * CUSTOM, the values saved on the quick-parameters page (快捷参数). The floating clicker's
 * defaults are the speed chosen there.
 */
object AutoEventParamsUtil {

    const val CUSTOM = 3

    private val durations = longArrayOf(50, 100, 300)
    private val gaps = longArrayOf(100, 500, 1000)
    private val offsets = longArrayOf(0, 100, 300)

    @JvmStatic
    fun getAutoClickEventParams(speed: Int): AutoClickEventParams {
        if (speed != CUSTOM) return fill(AutoClickEventParams(), speed)
        val context = context()
        return AutoClickEventParams().apply {
            this.speed = CUSTOM
            duration.set(stored(context, "clickPressTime", 500).toLong())
            repeatGap.set(stored(context, "clickTimeInterval", 500).toLong())
            repeatGapRandomMaxOffset.set(stored(context, "clickIntervalOffset", 500).toLong())
            repeatClickPositionRandomMaxOffset.set(stored(context, "clickOffset", 500))
            repeatCount.set(stored(context, "clickCycleNums", 1))
        }
    }

    @JvmStatic
    fun getAutoMoveEventParams(speed: Int): AutoMoveEventParams {
        if (speed != CUSTOM) return fill(AutoMoveEventParams(), speed)
        val context = context()
        return AutoMoveEventParams().apply {
            this.speed = CUSTOM
            duration.set(stored(context, "slidingTime", 500).toLong())
            repeatGap.set(stored(context, "slidingTimeInterval", 500).toLong())
            repeatGapRandomMaxOffset.set(stored(context, "slidingDelay", 500).toLong())
            repeatCount.set(stored(context, "slidingCycleNums", 1))
        }
    }

    @JvmStatic
    fun getAutoGroupEventParams(speed: Int): AutoGroupEventParams {
        if (speed != CUSTOM) return fill(AutoGroupEventParams(), speed).apply {
            eventGap.set(gaps[this.speed])
            eventGapRandomMaxOffset.set(offsets[this.speed])
        }
        val context = context()
        return AutoGroupEventParams().apply {
            this.speed = CUSTOM
            eventGap.set(stored(context, "groupTimeInterval", 500).toLong())
            repeatGap.set(stored(context, "groupCycleTimeInterval", 500).toLong())
            repeatGapRandomMaxOffset.set(stored(context, "groupDelayTimeInterval1", 500).toLong())
            eventGapRandomMaxOffset.set(stored(context, "groupDelayTimeInterval2", 500).toLong())
            repeatCount.set(stored(context, "groupCycleNums", 1))
        }
    }

    /** The floating clicker's default click parameters: those of the speed saved as quick parameter. */
    @JvmStatic
    fun getDefaultAutoClickEventParams() = getAutoClickEventParams(stored(context(), "clickSpeed", 0))

    @JvmStatic
    fun getDefaultAutoMoveEventParams() = getAutoMoveEventParams(stored(context(), "slidingSpeed", 0))

    @JvmStatic
    fun getDefaultAutoGroupEventParams() = getAutoGroupEventParams(stored(context(), "groupSpeed", 0))

    private fun <T : AutoEventParams> fill(params: T, speed: Int): T {
        val i = speed.coerceIn(0, 2)
        params.speed = i
        params.duration.set(durations[i])
        params.repeatGap.set(gaps[i])
        params.repeatGapRandomMaxOffset.set(offsets[i])
        params.repeatCount.set(1)
        return params
    }

    /** The fallbacks are those the quick-parameters page shows for a key never saved. */
    private fun stored(context: Context, key: String, def: Int) = PreferenceStore.get(context, key, def) as Int

    private fun context(): Context = KoinJavaComponent.get(Application::class.java)
}

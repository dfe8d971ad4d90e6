package com.welsalia.stop.watch.vm

import com.welsalia.stop.watch.vm.SkinState.baseTime
import com.welsalia.stop.watch.vm.SkinState.clockText
import com.welsalia.stop.watch.vm.SkinState.countdownText
import com.welsalia.stop.watch.vm.SkinState.currentTime
import com.welsalia.stop.watch.vm.SkinState.currentTimeData
import com.welsalia.stop.watch.vm.SkinState.isNetworkData
import com.welsalia.stop.watch.vm.SkinState.is24hData
import com.welsalia.stop.watch.vm.SkinState.isMillDoubleData
import com.welsalia.stop.watch.vm.SkinState.millisText
import com.welsalia.stop.watch.vm.SkinState.styleData
import com.rainy.utils.ThreadUtils
import java.text.SimpleDateFormat
import java.util.Date

object ClockTicker : () -> Unit {
    override fun invoke() {
        // One tick is 100 ms of network time.
        if (isNetworkData.value == true) currentTimeData.value = currentTimeData.value?.plus(100)
        val now = currentTime()
        if (baseTime != 0L) {
            // Milliseconds left, never below 0. For example, 3,723,456 gives 1 h 2 min 3 s, shown
            // as "01:02:03"; a countdown that has ended shows "00:00:00".
            val distance = (baseTime - now).coerceAtLeast(0)
            val hours = distance / (1000 * 60 * 60)
            val minutes = distance % (1000 * 60 * 60) / (1000 * 60)
            val seconds = distance % (1000 * 60) / 1000
            // The last three decimal digits divided by 10 (456 → 45).
            val millisecond = distance % 1000 / 10
            var hor = hours.toString()
            var minu = minutes.toString()
            var sec = seconds.toString()
            var millisec = millisecond.toString()
            // Hours over 99 keep all their digits.
            if (hours < 10) {
                hor = "0$hours"
            }
            if (minutes < 10) {
                minu = "0$minutes"
            }
            if (seconds < 10) {
                sec = "0$seconds"
            }
            if (millisecond < 10) {
                millisec = "0$millisecond"
            }
            countdownText.value = "$hor:$minu:$sec"
        }
        // Model 1 shows hours and minutes, other models add seconds, and models 3 and 4 add the
        // milliseconds' first two digits, or one. "hh" is 12-hour with no AM/PM marker.
        clockText.value = SimpleDateFormat(
            (if (is24hData.getValue() == true) "HH" else "hh") + ":mm" + (if (styleData.getValue()
                ?.model != 1) ":ss" else "")
        ).format(Date(now)) + ((styleData.getValue()?.model)
            ?.takeIf { it == 3 || it == 4 }
            ?.let { ":" + SimpleDateFormat("SSS").format(Date(now)).take(if (isMillDoubleData.getValue() == true) 2 else 1) }
            ?: "")
        millisText.value = SimpleDateFormat("HH:mm:ss:SS").format(Date(now))
        // Reschedules itself every 100 ms to keep the loop running.
        ThreadUtils.postDelayed(100L, ClockTicker)
    }
}

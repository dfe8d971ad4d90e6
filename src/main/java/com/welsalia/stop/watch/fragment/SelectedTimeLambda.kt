/*
 * Accepts a picked epoch-millisecond time only if it lies more than 30 seconds after
 * SkinState.currentTime(). It then shows the time and stores it as SkinState.baseTime; otherwise
 * it shows a toast.
 */
package com.welsalia.stop.watch.fragment

import app.helper.ActivityUtils
import com.welsalia.stop.watch.vm.SkinState
import app.log.LogUtil
import java.text.SimpleDateFormat
import java.util.Date

class SelectedTimeLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val selectedTime = (it as Number).toLong()
        LogUtil.instance.log("选择的时间$:$selectedTime current:${SkinState.currentTime()}")
        // Each comparison reads SkinState.currentTime() again. If the current time is 1,000,000,
        // then 990,000 is in the past, 1,025,000 is only 25 s ahead and gets the second toast, and
        // 1,031,000 is accepted.
        if (selectedTime < SkinState.currentTime()) {
            ActivityUtils.showToast("时间过小")
        } else if (selectedTime - SkinState.currentTime() > 30 * 1000) {
            fragment.viewBinding().customKill.binding.tv.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(selectedTime))
            SkinState.baseTime = selectedTime
        } else {
            ActivityUtils.showToast("选择的时间过小")
        }
    }
}

/*
 * Handles a tap on an hour cell by building today's date at [hour], highlighting [selectedView]
 * and passing the resulting epoch milliseconds to the owner's action callback. Unless
 * [skipTimeCheck] is set, a time already passed is rejected with a toast, and the cell and owner
 * are left untouched.
 */
package com.welsalia.stop.watch.view

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.welsalia.stop.watch.vm.SkinState
import app.helper.ActivityUtils
import app.log.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class SeckillTimeClickListener(
    val hour: Int,
    val skipTimeCheck: Boolean,
    val owner: CustomEditView,
    val selectedView: TextView,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val ownerView: CustomEditView = owner
        val selectedHour: TextView = selectedView

        val currentTime = System.currentTimeMillis()
        // The date and the parse pattern below use the same colon-separated layout, so "<date>
        // 9:00" for hour 9 parses back to today at 09:00; an hour past 23 rolls into the next day
        // under SimpleDateFormat's default lenient parsing.
        val currentDate = SimpleDateFormat("yyyy:MM:dd").format(Date(currentTime))
        val dateString = "$currentDate $hour:00"
        // If parsing fails, the time falls back to the current moment, so the action still
        // receives a value.
        val selectedTime = try {
            SimpleDateFormat("yyyy:MM:dd HH:mm").parse(dateString) as Date
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }.time

        val timeString = SimpleDateFormat("yyyy:MM:dd HH:mm").format(Date(selectedTime))
        LogUtil.instance.debug("选择秒杀的时间:$timeString")
        if (skipTimeCheck) {
            ownerView.applyStyles()
            selectedHour.setTextColor(Color.parseColor("#FFFFFF"))
            selectedHour.setBackgroundColor(Color.parseColor("#427AFB"))
            // The second argument tells the callback that the past-time check was skipped.
            ownerView.action?.invoke(selectedTime, true)
        } else {
            // The comparison uses SkinState.currentTime(), not the clock read above; a selected
            // time equal to it is accepted.
            if (SkinState.currentTime() > selectedTime) {
                ActivityUtils.showToast("秒杀时间已过")
                return
            }
            ownerView.applyStyles()
            selectedHour.setTextColor(Color.parseColor("#FFFFFF"))
            selectedHour.setBackgroundColor(Color.parseColor("#427AFB"))
            ownerView.action?.invoke(selectedTime, false)
        }
    }
}

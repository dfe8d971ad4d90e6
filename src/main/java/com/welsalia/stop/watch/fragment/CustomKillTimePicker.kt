package com.welsalia.stop.watch.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import java.util.Calendar

/**
 * Opens the custom seckill moment's pickers: a date, then a time of day (24 h). The chosen moment
 * goes to SelectedTimeLambda, which keeps it only if it is far enough ahead.
 */
class CustomKillTimePicker(private val fragment: ClockModelFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply {
                    clear()
                    set(year, month, day, hour, minute, 0)
                }
                SelectedTimeLambda(fragment)(chosen.timeInMillis)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}

package app.datepicker

import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

abstract class DatePickerHelper {

    abstract fun createFormatter(position: Int, parent: NumberPicker?): PickerFormatter

    companion object {
        /**
         * Get the max days in specify month and year
         *
         * @param year specify year
         * @param month specify month
         * @return max day in the month.
         */
        @JvmStatic
        fun getDaysInMonth(year: Int?, month: Int?): Int {
            // Month is zero-based, so 1 in a leap year gives 29; null, non-positive year or
            // negative month gives 0.
            return if (year != null && month != null && year > 0 && month >= 0) {
                try {
                    val cal = Calendar.getInstance()
                    // Otherwise today's day, such as 31, could roll a shorter month into the next.
                    cal.clear()
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = month
                    cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }
        }
    }
}

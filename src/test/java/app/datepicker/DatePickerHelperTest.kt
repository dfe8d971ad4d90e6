package app.datepicker

import org.junit.Assert.assertEquals
import org.junit.Test

class DatePickerHelperTest {
    @Test
    fun monthsAreZeroBasedAndBadInputGivesNoDays() {
        assertEquals(29, DatePickerHelper.getDaysInMonth(2024, 1))
        assertEquals(28, DatePickerHelper.getDaysInMonth(2023, 1))
        assertEquals(31, DatePickerHelper.getDaysInMonth(2023, 0))
        assertEquals(0, DatePickerHelper.getDaysInMonth(null, 1))
        assertEquals(0, DatePickerHelper.getDaysInMonth(2023, -1))
    }
}

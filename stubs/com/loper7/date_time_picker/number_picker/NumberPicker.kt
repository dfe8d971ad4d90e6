// Stand-in for the wheel column of the date-time picker library (com.github.loper7:DateTimePicker, JitPack only,
// not served); DatePickerHelper only names the type.
package com.loper7.date_time_picker.number_picker

class NumberPicker

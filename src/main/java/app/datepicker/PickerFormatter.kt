package app.datepicker

/** What DatePickerHelper.createFormatter hands a column of the date picker; no caller asks it for more. */
interface PickerFormatter

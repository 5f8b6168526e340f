package com.squareup.sqwidgets.time

/** The hour and minute wheels of a time picker; the hour wheel's first value is [firstHour]. */
class HourAndMinutePickers(
  private val hourPicker: Picker,
  private val minutePicker: Picker,
  private val firstHour: Int
) {
  fun getHour(): Int = firstHour + hourPicker.selectedIndex

  fun getMinute(): Int = minutePicker.selectedIndex

  fun selectValues(hour: Int, minute: Int) {
    hourPicker.select(hour - firstHour)
    minutePicker.select(minute)
  }
}

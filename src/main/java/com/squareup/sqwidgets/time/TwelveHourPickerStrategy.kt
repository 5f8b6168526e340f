/*
 * Converts between a Calendar and three wheels: hour 1 to 12, minute, and AM/PM. The time getter
 * starts from now and overwrites the hour, AM/PM and minute, and setDisplayedTime puts those same
 * fields back on the wheels.
 */
package com.squareup.sqwidgets.time

import java.text.DateFormatSymbols
import java.util.Calendar

/** The 12 hour format: hours 1 to 12 and an AM/PM wheel on [amPmPickerId]. */
class TwelveHourPickerStrategy(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerId: Int,
  minutePickerId: Int,
  amPmPickerId: Int
) : PickerStrategy(pickerFactory, HOUR_PICKER_START, HOUR_PICKER_END, hourPickerId, minutePickerId) {
  /**
   * Not endless. Its index is used straight as Calendar.AM_PM, which matches the AM, PM order of
   * amPmStrings.
   */
  private val amPmPicker =
    pickerFactory(amPmPickerId, DateFormatSymbols.getInstance().amPmStrings.toList(), false)

  override val time: Calendar
    get() {
      // The date, seconds and milliseconds stay those of the current moment.
      val time = Calendar.getInstance()
      // Calendar.HOUR runs 0 to 11, where the picker shows 12 for 0.
      time.set(Calendar.HOUR, hourAndMinutePickers.getHour() % 12)
      // Example: 12 and PM on the wheels give HOUR 0 and AM_PM 1, which is 12 noon.
      time.set(Calendar.AM_PM, amPmPicker.selectedIndex)
      time.set(Calendar.MINUTE, hourAndMinutePickers.getMinute())
      return time
    }

  override fun setDisplayedTime(currentTime: Calendar) {
    val hour = currentTime.get(Calendar.HOUR)
    hourAndMinutePickers.selectValues(if (hour == 0) 12 else hour, currentTime.get(Calendar.MINUTE))
    amPmPicker.select(currentTime.get(Calendar.AM_PM))
  }

  companion object {
    private const val HOUR_PICKER_START = 1
    private const val HOUR_PICKER_END = 12
  }
}

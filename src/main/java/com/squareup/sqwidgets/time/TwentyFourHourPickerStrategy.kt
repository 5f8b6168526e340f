/*
 * Maps Calendar times onto the hour and minute pickers and back; the hour picker runs 0 to 23, so
 * HOUR_OF_DAY passes through unchanged.
 */
package com.squareup.sqwidgets.time

import java.util.Calendar

class TwentyFourHourPickerStrategy(
    pickerFactory: (Int, List<String>, Boolean) -> Picker,
    hourPickerId: Int,
    minutePickerId: Int
) : PickerStrategy(pickerFactory, HOUR_PICKER_START, HOUR_PICKER_END, hourPickerId, minutePickerId) {
  override val time: Calendar
    get() {
      // The date, seconds and milliseconds keep the current instant's values.
      val time = Calendar.getInstance()
      time.set(Calendar.HOUR_OF_DAY, hourAndMinutePickers.getHour())
      time.set(Calendar.MINUTE, hourAndMinutePickers.getMinute())
      return time
    }

  override fun setDisplayedTime(currentTime: Calendar) {
    hourAndMinutePickers.selectValues(
        currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE))
  }

  companion object {
    private const val HOUR_PICKER_START = 0
    private const val HOUR_PICKER_END = 23
  }
}

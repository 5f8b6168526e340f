package com.squareup.sqwidgets.time

import java.util.Calendar

/**
 * How a time picker shows and reads its time: the hours from [hourPickerStart] to [hourPickerEnd]
 * and the minutes 00 to 59, each on a wheel that scrolls on without end, made by [pickerFactory]
 * (view id, values, endless) on the views [hourPickerId] and [minutePickerId].
 */
abstract class PickerStrategy(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerStart: Int,
  hourPickerEnd: Int,
  hourPickerId: Int,
  minutePickerId: Int
) {
  private val hourPicker =
    pickerFactory(hourPickerId, (hourPickerStart..hourPickerEnd).map { it.toString() }, true)

  protected val hourAndMinutePickers = HourAndMinutePickers(
      hourPicker, pickerFactory(minutePickerId, (0..59).map { "%02d".format(it) }, true),
      hourPickerStart)

  val hourPickerWidth: Int get() = hourPicker.width

  val hourPickerHeight: Int get() = hourPicker.height

  /** The time shown, on the current date. */
  abstract val time: Calendar

  abstract fun setDisplayedTime(currentTime: Calendar)
}

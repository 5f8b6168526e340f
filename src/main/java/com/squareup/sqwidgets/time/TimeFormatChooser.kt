package com.squareup.sqwidgets.time

/** Tells [X2TimePicker] whether to show the 24 hour format or the 12 hour one with AM/PM. */
interface TimeFormatChooser {
  val is24HourFormat: Boolean
}

package com.squareup.util

import android.location.Location
import java.util.Calendar
import java.util.TimeZone

/** The time, read through one seam so that tests can set it. */
interface Clock {
  /** Wall-clock time, milliseconds since the epoch. */
  val currentTimeMillis: Long

  /** Milliseconds since boot, including deep sleep. */
  val elapsedRealtime: Long

  /** Milliseconds since boot, not counting deep sleep. */
  val uptimeMillis: Long

  /** The device's time zone. */
  val timeZone: TimeZone

  /** A Gregorian calendar in [timeZone] set to [currentTimeMillis]. */
  val gregorianCalenderInstance: Calendar

  /** True when [location] was fixed no longer than [millis] before now. */
  fun withinPast(
    location: Location,
    millis: Long
  ): Boolean = currentTimeMillis - location.time <= millis
}

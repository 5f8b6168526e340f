/*
 * Answers Clock from the device: wall time and zone from the JVM, boot-relative times from
 * SystemClock, each read anew on every access.
 */
package com.squareup.android.util

import android.os.SystemClock
import com.squareup.util.Clock
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** The [Clock] of the device: the system clock and Android's boot clocks. */
object AndroidClock : Clock {
  override val currentTimeMillis: Long get() = System.currentTimeMillis()
  override val elapsedRealtime: Long get() = SystemClock.elapsedRealtime()
  override val uptimeMillis: Long get() = SystemClock.uptimeMillis()
  override val timeZone: TimeZone get() = TimeZone.getDefault()
  /**
   * A fresh calendar on each read, in the current default zone and set to now.
   */
  override val gregorianCalenderInstance: Calendar
    get() = GregorianCalendar(timeZone).apply { timeInMillis = currentTimeMillis }
}

package com.squareup.time

import io.reactivex.Observable

/** Whether times show on a 24-hour clock (13:00) rather than a 12-hour one (1:00 PM). */
interface Current24HourClockMode {
  /** The setting now. */
  fun get24HourClock(): Boolean

  /** The setting now, then each change. */
  fun is24HourClock(): Observable<Boolean>
}

/*
 * Measures whole seconds elapsed since start() using Clock.elapsedRealtime, and returns -1 when
 * the timer is not running.
 */
package com.squareup.checkout.v2.analytics

import com.squareup.util.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val NOT_RUNNING: Long = -1L

/** For calculating the elapsed number of seconds between two points in time. */
class IntervalTimer @Inject constructor(private val clock: Clock) {

  private var timerStartMillis = NOT_RUNNING

  fun start() {
    // Calling start() again before reset() keeps the first start time.
    if (timerStartMillis != NOT_RUNNING) return

    timerStartMillis = clock.elapsedRealtime
  }

  fun elapsedSeconds(): Long {
    if (timerStartMillis == NOT_RUNNING) return NOT_RUNNING
    // Truncates to whole seconds, so 1999 ms gives 1.
    return TimeUnit.MILLISECONDS.toSeconds(clock.elapsedRealtime - timerStartMillis)
  }

  fun reset() {
    timerStartMillis = NOT_RUNNING
  }
}

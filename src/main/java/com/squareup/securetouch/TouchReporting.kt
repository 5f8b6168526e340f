package com.squareup.securetouch

import io.reactivex.Single

/**
 * Turns the device's own reporting of screen touches off while the reader takes a PIN on secure
 * touch, and back on after.
 */
interface TouchReporting {
  fun enableTouchReporting(): Single<TouchReportingEnabled>

  fun disableTouchReporting(): Single<TouchReportingDisabled>
}

/** How a change to touch reporting went. */
enum class TouchReportingResult {
  SUCCESS,
  FAILURE
}

/** The answer to a request to turn touch reporting on or off. */
sealed class TouchReportingEvent {
  abstract val result: TouchReportingResult
}

data class TouchReportingEnabled(override val result: TouchReportingResult) : TouchReportingEvent()

data class TouchReportingDisabled(override val result: TouchReportingResult) : TouchReportingEvent()

package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent
import tart.legacy.AppWarmStart

class AppWarmStartEvent(
  warmStart: AppWarmStart,
  lastTopScreen: String?
) : AppEvent(CATALOG_NAME) {
  companion object {
    private const val CATALOG_NAME = "warm_start"
  }

  /**
   * Stores the enum constant's name, so renaming a temperature constant changes the logged value.
   */
  val warm_start_temperature: String = warmStart.temperature.name
  val warm_start_background_ms: Long = warmStart.backgroundElapsedUptimeMillis

  /**
   * Not set by this event; always 0.
   */
  var warm_start_resume_ms: Long = 0
    /**
     * The private setter keeps the value at its default for all outside callers.
     */
    private set

  /**
   * Elapsed uptime millis between resume and the next frame.
   */
  val warm_start_frame_ms: Long = warmStart.resumeToNextFrameElapsedUptimeMillis

  val warm_start_last_screen: String? = lastTopScreen
}

/*
 * Defines the analytics event for a failed startup, holding a reason and a crashing flag.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent

class NoAppStartDataErrorEvent(
  val pos_android_startup_failed_reason: String,
  val pos_android_startup_failed_is_crashing: Boolean = false
) : AppEvent(CATALOG_NAME) {
  companion object {
    private const val CATALOG_NAME = "pos_android_startup_failed"
  }
}

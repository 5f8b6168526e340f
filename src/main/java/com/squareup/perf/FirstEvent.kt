/*
 * Defines an analytics event carrying only the catalog name android_first_event.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent

class FirstEvent : AppEvent(CATALOG_NAME) {
  companion object {
    private const val CATALOG_NAME = "android_first_event"
  }
}

package com.squareup.hudtoaster.log

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Logs each heads-up toast shown, with its title and message, as a view event. */
class HudToasterLogger @Inject constructor(
  private val analytics: Analytics
) {
  fun logToast(
    title: CharSequence?,
    message: CharSequence?
  ) {
    analytics.logEvent(HudToastEvent(title?.toString(), message?.toString()))
  }

  class HudToastEvent(
    val title: String?,
    val message: String?
  ) : EventStreamEvent(EventStream.Name.VIEW, "Hud Toast")
}

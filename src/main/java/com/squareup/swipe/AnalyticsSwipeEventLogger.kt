package com.squareup.swipe

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.logging.SwipeEventLogger
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent
import javax.inject.Inject

/**
 * Sends each carrier-detect event to analytics as a READER event, the event value naming its
 * kind and the encoded proto riding along as the raw data.
 */
class AnalyticsSwipeEventLogger @Inject constructor(
  private val analytics: Analytics
) : SwipeEventLogger {
  override fun logReaderCarrierDetectEvent(event: ReaderCarrierDetectEvent) {
    analytics.logEvent(
      EventStream.NoRawData(
        EventStream.Name.READER,
        "Carrier Detect: ${event.event}",
        event.encodeByteString()
      )
    )
  }
}

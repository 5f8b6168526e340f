package com.squareup.sdk.reader2.shared.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Sends the reader SDK's events through the app's analytics. */
class ReaderSdkAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logEvent(event: EventStreamEvent) = analytics.logEvent(event)
}

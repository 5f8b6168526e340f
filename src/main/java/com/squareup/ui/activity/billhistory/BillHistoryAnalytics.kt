/*
 * Logs taps on a bill detail's fee and free-processing "learn more" links to analytics. Both go
 * out as tap events that differ only in their value string.
 */
package com.squareup.ui.activity.billhistory

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** The taps of a bill's detail that are logged. */
class BillHistoryAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun tapFeeTransparencyLearnMore() {
    analytics.logEvent(BillHistoryTapEvent("Transactions: Fees Learn More"))
  }

  fun tapFreeProcessingLearnMore() {
    analytics.logEvent(BillHistoryTapEvent("Transactions: Free Processing Learn More"))
  }

  /**
   * All these events share the TAP stream name, so the value passed in is the only thing that
   * tells one tap from another.
   */
  private class BillHistoryTapEvent(value: String) : EventStreamEvent(EventStream.Name.TAP, value)
}

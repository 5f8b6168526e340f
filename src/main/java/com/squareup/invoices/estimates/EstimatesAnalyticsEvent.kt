/*
 * Fixed set of estimate analytics events. Each object is a singleton whose stream name, VIEW or
 * ACTION, comes from its sealed parent and whose value is the event label string.
 */
package com.squareup.invoices.estimates

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

sealed class EstimatesAnalyticsEvent(key: EventStream.Name, value: String) : EventStreamEvent(key, value) {
  /**
   * Screen views, each logged under EventStream.Name.VIEW.
   */
  sealed class View(value: String) : EstimatesAnalyticsEvent(EventStream.Name.VIEW, value) {
    object ViewDetails : View("Estimates: Estimate Details")
    object ViewList : View("Estimates: Estimate List")
    object ViewCreationForm : View("Estimates: Estimate Creation Form")
    object ViewEdit : View("Estimates: Edit Estimate")
  }

  /**
   * User actions, each logged under EventStream.Name.ACTION.
   */
  sealed class Action(value: String) : EstimatesAnalyticsEvent(EventStream.Name.ACTION, value) {
    object ConvertToInvoice : Action(value = "Estimates: Convert to Invoice")
    object SaveDraft : Action(value = "Estimates: Save Draft")
    object SendEstimate : Action(value = "Estimates: Send Estimate")
    object CancelEstimate : Action(value = "Estimates: Cancel Estimate")
  }
}

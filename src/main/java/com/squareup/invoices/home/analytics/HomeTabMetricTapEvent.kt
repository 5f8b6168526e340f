/*
 * Defines one action event, shared by every subclass, for tapping a home-tab metric; each
 * singleton sets metric_description to a fixed identifier of its metric.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.event.v1.ActionEvent

sealed class HomeTabMetricTapEvent(
  val metric_description: String
) : ActionEvent({ "Invoices: Home Tab: Tap Metric" }) {
  object MetricTapPaidInvoices : HomeTabMetricTapEvent("PAID_INVOICES")
  object MetricTapOutstandingInvoices : HomeTabMetricTapEvent("OUTSTANDING_INVOICES")
  object MetricTapPendingEstimates : HomeTabMetricTapEvent("PENDING_ESTIMATES")
  object MetricTapAcceptedEstimates : HomeTabMetricTapEvent("ACCEPTED_ESTIMATES")
}

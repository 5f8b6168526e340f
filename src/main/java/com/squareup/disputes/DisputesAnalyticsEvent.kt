/*
 * An analytics event named disputes_dashboard_irfs that records a description and a payment token.
 */
package com.squareup.disputes

import com.squareup.eventstream.v2.AppEvent

data class DisputesAnalyticsEvent(
  val disputes_dashboard_irfs_description: String,
  val disputes_dashboard_irfs_payment_token: String
) : AppEvent("disputes_dashboard_irfs")

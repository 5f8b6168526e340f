/*
 * View event for the home tab carrying two presence flags.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.event.v1.ViewEvent

data class HomeTabViewEvent(
  val setup_guide: Boolean,
  val share_feedback: Boolean
) : ViewEvent({ "Invoices: Home Tab" })

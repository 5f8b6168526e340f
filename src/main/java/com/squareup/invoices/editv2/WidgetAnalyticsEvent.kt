/*
 * A single action event with a fixed name for the V2 invoice-creation widgets.
 */
package com.squareup.invoices.editv2

import com.squareup.analytics.event.v1.ActionEvent

object WidgetAnalyticsEvent : ActionEvent({ "Invoices: Creation V2 New Widgets" })

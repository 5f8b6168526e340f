package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Fired when the user taps the "Add payment schedule" button.
 */
object AddPaymentScheduleClicked : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Add Payment Schedule")

/*
 * Event-stream action logged when Later is tapped in the payment setup dialog, recording the
 * prompted action string.
 */
package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal data class SetupPaymentDialogLaterTapped(
  val actionPrompted: String
) : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Prompt IDV: Tap Later")

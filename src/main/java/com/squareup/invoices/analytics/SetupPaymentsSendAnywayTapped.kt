package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged to Eventstream when a user taps Send Anyway
 * in the PromptIDV dialog that appears
 */
object SetupPaymentsSendAnywayTapped : EventStreamEvent(
  EventStream.Name.ACTION,
  "Invoices: Prompt IDV: Tap Send Anyway"
)

package com.squareup.invoices.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged to Eventstream when a user taps Setup Payments
 * in the PromptIDV dialog that appears
 */
data class SetupPaymentDialogSetupPaymentTapped(val actionPrompted: String) : EventStreamEvent(
  EventStream.Name.ACTION,
  "Invoices: Prompt IDV: Tap Setup Payments"
)

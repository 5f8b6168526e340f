/*
 * Analytics action event logged when "Setup Payments" is tapped on the estimates setup-payment
 * prompt.
 */
package com.squareup.invoices.estimates.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class SetupPaymentDialogSetupPaymentTapped(val actionPrompted: String) :
  EventStreamEvent(
    EventStream.Name.ACTION,
    "Estimates: Prompt IDV: Tap Setup Payments"
  )

/*
 * Singleton action event for the event stream, since it carries no per-click data.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object AddAnotherPaymentClicked :
    EventStreamEvent(EventStream.Name.ACTION, "Invoices: Add Payment Request")

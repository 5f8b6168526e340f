/*
 * A single shared event for the ACTION event stream, carrying a fixed name.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object RemovePaymentClicked : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Remove Payment Request")

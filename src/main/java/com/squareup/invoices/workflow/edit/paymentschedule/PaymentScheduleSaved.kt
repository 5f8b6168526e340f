/*
 * Records a payment schedule save as an ACTION event-stream event, carrying newness, deposit,
 * balance split count and validation result.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

data class PaymentScheduleSaved(
  val isNew: Boolean,
  val deposit: Boolean,
  val splitBalanceCount: Int,
  val isValid: Boolean,
  val validationErrorMessage: String
) : EventStreamEvent(EventStream.Name.ACTION, "Invoices: Save Payment Schedule")

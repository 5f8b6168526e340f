package com.squareup.invoices

/**
 * One row of an invoice's read-only payment schedule: what the request is, when it is due, how
 * much, and its status with the color to show it in.
 */
data class PaymentRequestData(
  val requestType: String,
  val formattedDueDate: String,
  val formattedAmount: String,
  val statusText: String? = null,
  val statusColor: Int = 0
)

/*
 * Signals an invalid order by reason and order id, keeping any underlying cause.
 */
package com.squareup.calculator.kmp

internal class InvalidOrderException(
  reason: String?,
  orderId: String?,
  cause: Throwable? = null
) : CalculationException(
    message = invalidWithIdMessage("Order", reason, orderId),
    cause = cause
  )

/*
 * Names which of the three cancel calls to make, one subclass per CancelCheckoutService method,
 * each holding that method's arguments.
 */
package com.squareup.checkoutflow.core.cancelcheckout

sealed class CancelCheckoutTaskInput {
  data class CancelOrder(
    val orderId: String,
    val orderVersion: Int
  ) : CancelCheckoutTaskInput()

  data class CancelOrderWithIdempotencyKey(val idempotencyKey: String) : CancelCheckoutTaskInput()
  data class CancelPayments(val paymentIds: List<String>) : CancelCheckoutTaskInput()
}

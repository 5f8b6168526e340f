/*
 * Models checkout progress as three closed states: none, approving under an idempotency key, or
 * approved against an order version.
 */
package com.squareup.checkoutflow.core.orderpayment

public sealed class CheckoutStatus {
  public object NoCheckoutInProgress : CheckoutStatus()

  public data class PaymentApproving(
    val requestAmount: Long,
    val idempotencyKey: String
  ) : CheckoutStatus()

  public data class PaymentApproved(
    val requestAmount: Long,
    val orderId: String,
    val orderVersion: Int
  ) : CheckoutStatus()
}

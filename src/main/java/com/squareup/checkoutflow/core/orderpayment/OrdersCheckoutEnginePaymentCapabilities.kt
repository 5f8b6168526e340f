/*
 * Holds one payment capability flag, about editing tips after approval.
 */
package com.squareup.checkoutflow.core.orderpayment

data class OrdersCheckoutEnginePaymentCapabilities(
  val canEditTipAmountAfterApproved: Boolean
)

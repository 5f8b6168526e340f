/*
 * Post-approval state, pairing the current step with its accompanying data.
 */
package com.squareup.checkoutflow.core.orderpayment

data class OrderPaymentPostApprovedState(
  val orderPaymentStateStep: OrderPaymentPostApprovedStateStep,
  val orderPaymentStateData: OrderPaymentPostApprovedData,
)

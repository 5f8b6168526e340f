/*
 * Holds two flags for an engine payment: editing tips after approval, and partial authorization.
 */
package com.squareup.checkoutflow.core.orderpayment

data class EnginePaymentConfiguration(
  val supportsEditTipAmountAfterApproved: Boolean,
  val allowPartialAuthorization: Boolean,
)

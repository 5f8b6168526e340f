package com.squareup.checkout.v2.data.cart.model

/**
 * Payment settings for the checkout timer and auto return behaviours.
 */
data class CheckoutPaymentSettings(
  val isAutoReturnEnabled: Boolean,
  val autoReturnTimeoutMs: Long
)

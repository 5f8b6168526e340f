package com.squareup.prices.analytics

/** Reports a tap on the Charge button that comes while a pricing search is still running. */
interface PricingSearchLogger {
  fun chargeTapped()
}

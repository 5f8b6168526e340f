package com.squareup.checkoutflow.core.orderbillfallback

/** Tells whether checkouts fall back from orders to bills, and why. */
interface OrderOrBillFallbackDecider {
  fun ordersFallbackState(): OrdersFallbackState
}

package com.squareup.checkoutflow.core.orderbillfallback

/** Records the orders checkouts' starts, completions and errors that the fallback is decided on. */
interface OrderFallbackErrorNotifier {
  fun notifyOrdersStarted()

  fun notifyOrdersCompleted()

  fun notifyOrderFallbackError(createPaymentError: String)
}

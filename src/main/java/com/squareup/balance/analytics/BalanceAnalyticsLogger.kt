package com.squareup.balance.analytics

/** Records what the seller sees and taps in the balance screens. */
interface BalanceAnalyticsLogger {
  fun logEvent(event: Event)
}

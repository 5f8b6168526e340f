package com.squareup.balance.asdefault.analytics

/** Records what the seller taps and sees around keeping card payments as a stored balance. */
interface StoredBalanceAsDefaultAnalytics {
  fun logAccessFundsClick()

  fun logSetUpSquareCardNotificationsClick()

  fun logSetUpSquareCardFirstPaymentClick()

  fun logSwitchToAutomaticClick()

  fun logSwitchToManualClick()

  fun logSwitchToAutomaticSuccessView()

  fun logSwitchToManualSuccessView()
}

package com.squareup.loyalty.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/** Logs what became of the loyalty pass a buyer's phone handed the reader during a payment. */
class LoyaltyAppleVasAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  private data class PaymentModePassEvent(
    val loyalty_apple_vas_action: String,
    val loyalty_apple_vas_bill_token: String
  ) : AppEvent("loyalty_apple_vas")

  /** The pass was decrypted and linked to the bill of [billServerToken]. */
  fun logPaymentModePassLinked(billServerToken: String) {
    analytics.logEvent(PaymentModePassEvent("payment_mode_pass_linked", billServerToken))
  }

  /** The passes service could not decrypt the pass read for the bill of [billServerToken]. */
  fun logPaymentModePassUnreadable(billServerToken: String) {
    analytics.logEvent(PaymentModePassEvent("payment_mode_pass_unreadable", billServerToken))
  }
}

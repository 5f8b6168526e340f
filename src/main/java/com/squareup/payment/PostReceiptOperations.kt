package com.squareup.payment

import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.Analytics
import com.squareup.experiments.ExperimentsClient
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tutorialv2.TutorialCore
import javax.inject.Inject

/** What follows a completed payment once its receipt is settled. */
class PostReceiptOperations @Inject constructor(
  private val transaction: Transaction,
  private val analytics: Analytics,
  private val tutorialCore: TutorialCore,
  private val adAnalytics: AdAnalytics,
  private val accountStatusSettings: AccountStatusSettings,
  private val experimentsClient: ExperimentsClient
) {
  /**
   * Ends the paid sale before its receipt screen shows, so that the next sale starts clean: an
   * itemized payment is recorded for the ad analytics, the tutorials hear of the payment, and the
   * transaction is reset as completed.
   */
  fun resetTransactionBeforeReceiptScreen() {
    if (transaction.hasItems()) {
      adAnalytics.recordTakeItemizedPayment(accountStatusSettings.merchantLocationSettings.token)
    }
    tutorialCore.post(PAYMENT_COMPLETED)
    transaction.reset("Payment completed, before the receipt screen", true)
  }

  private companion object {
    const val PAYMENT_COMPLETED = "Payment Completed"
  }
}

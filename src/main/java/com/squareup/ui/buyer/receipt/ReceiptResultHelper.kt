package com.squareup.ui.buyer.receipt

import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.MissedLoyaltyEnqueuer
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.OFFLINE_MODE
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_RECEIPT_SCREEN
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper
import com.squareup.ui.main.TransactionMetrics
import javax.inject.Inject

/** What the buyer flow does once the buyer is done with a payment's receipt. */
class ReceiptResultHelper @Inject constructor(
  private val offlineMode: OfflineModeMonitor,
  private val loyaltySettings: LoyaltySettings,
  private val receiptEmailCollectionHelper: ReceiptEmailCollectionHelper,
  private val transactionMetrics: TransactionMetrics,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val customerManagementSettings: CustomerManagementSettings,
  private val missedLoyaltyEnqueuer: MissedLoyaltyEnqueuer
) {
  /** Ends the metrics of the sale [uniqueKey] once it has no payment left. */
  fun endTransaction(
    isPaymentComplete: Boolean,
    uniqueKey: String
  ) {
    if (isPaymentComplete) transactionMetrics.endTransaction(uniqueKey)
  }

  /**
   * The buyer left the receipt without loyalty enrollment: with an active loyalty program whose
   * screens are on, the tender [tenderIdPair] is recorded as a missed loyalty opportunity.
   */
  fun checkAndEnqueueMissedOpportunity(tenderIdPair: IdPair) {
    if (!loyaltySettings.isLoyaltyProgramActive() || !loyaltySettings.isLoyaltyScreensEnabled()) {
      return
    }
    val reason = if (offlineMode.isInOfflineMode) OFFLINE_MODE else RETURNED_FROM_RECEIPT_SCREEN
    missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(reason, tenderIdPair)
  }

  /** Stops the email collection of the receipt and logs the finished checkout of [receipt]. */
  fun finish(
    receipt: PaymentReceipt,
    itemClientId: String
  ) {
    receiptEmailCollectionHelper.terminate()
    val payment = receipt.payment
    if (payment.isComplete) {
      checkoutInformationEventLogger.setEmailOnFile(receipt.hasDefaultEmail())
      checkoutInformationEventLogger.finishCheckout(
        payment.tenderTypeForLogging,
        payment.billId.server_id,
        false,
        CheckoutflowAnalytics.ChosenApi.Bills,
        itemClientId
      )
    }
  }
}

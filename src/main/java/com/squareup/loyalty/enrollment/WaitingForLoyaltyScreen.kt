package com.squareup.loyalty.enrollment

import com.squareup.merchantimages.WorkflowMerchantImage

/** Shown while the loyalty outcome of the payment is awaited, or while points accumulate. */
class WaitingForLoyaltyScreen(
  val data: WaitingForLoyaltyScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val onNewSale: () -> Unit
) : LoyaltyEnrollmentScreen {

  /** The screen's background, receipt line, new-sale button text and waiting [message]. */
  data class WaitingForLoyaltyScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val newSaleText: String,
    val message: String
  )
}

package com.squareup.loyalty.enrollment

import com.squareup.merchantimages.WorkflowMerchantImage

/** Shown once the buyer declined to enroll. */
class LoyaltyNoThanksScreen(
  val data: LoyaltyNoThanksScreenData,
  val workflowMerchantImage: WorkflowMerchantImage?,
  val onNewSale: () -> Unit
) : LoyaltyEnrollmentScreen {

  /** The screen's background, receipt line, new-sale button text and closing [noThanksText]. */
  data class LoyaltyNoThanksScreenData(
    val backgroundTheme: LoyaltyEnrollmentScreen.BackgroundTheme,
    val receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
    val newSaleText: String,
    val noThanksText: String
  )
}

package com.squareup.ui.buyer

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.payment.PaymentReceipt
import com.squareup.ui.buyer.NavigationResult.LoyaltyEnrollment
import com.squareup.ui.buyer.NavigationResult.NoLoyaltyEnrollment
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentInitialData
import java.util.Locale
import javax.inject.Inject

/** Where the buyer flow goes once a payment's receipt step is done. */
class PostReceiptNavigation @Inject constructor(
  private val loyaltyEnrollmentInitialData: LoyaltyEnrollmentInitialData
) {
  /** Loyalty enrollment when it follows for [paymentReceipt], else none. */
  fun postReceiptNavigation(
    paymentReceipt: PaymentReceipt,
    receiptSelection: ReceiptSelection?,
    buyerLocale: Locale
  ): NavigationResult =
    loyaltyEnrollmentInitialData
      .loyaltyEnrollmentProps(paymentReceipt, receiptSelection, buyerLocale)
      ?.let { LoyaltyEnrollment(it) }
      ?: NoLoyaltyEnrollment
}

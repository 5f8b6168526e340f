package com.squareup.ui.buyer.loyalty

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.Destination.PrefilledInput
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.loyalty.enrollment.PhoneType.PrefilledPhone
import com.squareup.payment.PaymentReceipt
import com.squareup.protos.client.loyalty.LoyaltyStatus.ReasonForPointAccrual.ACCRUAL_REASON_PHONE_KEYED_IN
import java.util.Locale
import javax.inject.Inject

/** What loyalty enrollment starts with after a payment's receipt, when it follows at all. */
class LoyaltyEnrollmentInitialData @Inject constructor(
  private val loyaltySettings: LoyaltySettings
) {
  /**
   * The enrollment props for the completed payment of [paymentReceipt], or null when the loyalty
   * program or its screens are off, or the payment still has a balance. A phone the receipt went
   * to by SMS is prefilled.
   */
  fun loyaltyEnrollmentProps(
    paymentReceipt: PaymentReceipt,
    receiptSelection: ReceiptSelection?,
    locale: Locale
  ): LoyaltyEnrollmentProps? {
    if (!loyaltySettings.isLoyaltyProgramActive() || !loyaltySettings.isLoyaltyScreensEnabled()) {
      return null
    }
    if (!paymentReceipt.paymentComplete()) return null
    val tenderIdPair = paymentReceipt.tenderIdPair ?: return null

    val digitalDestination = (receiptSelection as? DigitalReceipt)?.digitalDestination
    val prefilledPhone = (digitalDestination as? SmsDestination)?.destination?.let {
      PrefilledPhone(it.value, (it as? PrefilledInput)?.id, ACCRUAL_REASON_PHONE_KEYED_IN)
    }
    return LoyaltyEnrollmentProps(
      tenderIdPair = tenderIdPair,
      prefilledPhone = prefilledPhone,
      receiptSentToDestination = digitalDestination?.destination?.value,
      locale = locale
    )
  }
}

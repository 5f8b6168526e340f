package com.squareup.ui.buyer

import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import javax.inject.Inject

/** Describes a bill payment as the receipt and checkout complete screens show it. */
class BillPaymentTypeInfo @Inject constructor() {
  /**
   * The amount charged is the tender's amount, the tip left out (it is given apart); the amount
   * still due and the automatic gratuity count only when above zero.
   */
  fun getPaymentTypeInfo(
    receipt: PaymentReceipt,
    payment: Payment
  ): PaymentTypeInfo {
    val remaining = receipt.remainingAmountDue?.takeIf { it.amount > 0 }
    val autoGratuity = payment.autoGratuityAmount?.takeIf { it.amount > 0 }
    return PaymentInfo(
        remainingAmount = remaining?.let { RemainingAmount.HasRemainingAmount(it) }
            ?: RemainingAmount.NoRemainingAmount,
        chargedAmount = payment.tenderAmount,
        remainingBalance = PaymentInfo.RemainingBalance.NoRemainingBalance,
        tipSelection = PaymentInfo.TipSelection.create(payment.tip?.takeIf { it.amount > 0 }),
        autoGratuity = autoGratuity?.let { AutoGratuity.HasAutoGratuity(it) }
            ?: AutoGratuity.NoAutoGratuity,
        cardLinkedDiscountedAmount = PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
    )
  }
}

package com.squareup.checkoutflow.datamodels

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

/** What was paid, as the receipt and checkout complete screens describe it. */
sealed class PaymentTypeInfo {
  /** The amount the buyer tendered in this payment. */
  abstract val tenderedAmount: Money

  data class PaymentInfo(
    val remainingAmount: RemainingAmount,
    val chargedAmount: Money,
    val remainingBalance: RemainingBalance,
    val tipSelection: TipSelection,
    val autoGratuity: AutoGratuity,
    val cardLinkedDiscountedAmount: CardLinkedDiscountedAmount
  ) : PaymentTypeInfo() {
    override val tenderedAmount: Money get() = chargedAmount

    /** The balance left on the tendered instrument (a gift card, say) after the payment. */
    sealed class RemainingBalance {
      object NoRemainingBalance : RemainingBalance()
    }

    /** The tip the buyer chose, if any. */
    sealed class TipSelection {
      object NoTip : TipSelection()
      data class Tip(val amount: Money) : TipSelection()

      companion object {
        /** A [Tip] of [tipAmount], or [NoTip] when there is none. */
        @JvmStatic fun create(tipAmount: Money?): TipSelection =
          if (tipAmount == null) NoTip else Tip(tipAmount)
      }
    }

    /** A discount given for the linked card. */
    sealed class CardLinkedDiscountedAmount : Parcelable {
      @Parcelize object NoDiscount : CardLinkedDiscountedAmount()
      @Parcelize data class Discount(val amount: Money) : CardLinkedDiscountedAmount()
    }
  }

  /** The part of the amount due that this payment left unpaid (negative when it paid more). */
  sealed class RemainingAmount {
    object NoRemainingAmount : RemainingAmount()
    data class HasRemainingAmount(val amount: Money) : RemainingAmount()
  }

  /** A gratuity the seller adds automatically. */
  sealed class AutoGratuity : Parcelable {
    @Parcelize object NoAutoGratuity : AutoGratuity()
    @Parcelize data class HasAutoGratuity(val amount: Money) : AutoGratuity()
  }
}

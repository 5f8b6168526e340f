package com.squareup.ui.buyer.actionbar

import com.squareup.CountryCode
import com.squareup.checkout.R
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection.Tip
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount.HasRemainingAmount
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import javax.inject.Inject

/** Writes the buyer action bar's title and subtitle for a payment, in the buyer's language. */
class BuyerActionBarTextCreator @Inject constructor(
  private val moneyLocaleFormatter: MoneyLocaleFormatter
) {
  /** The amount the payment took. */
  fun createReceiptTitle(
    paymentTypeInfo: PaymentTypeInfo,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> =
    LocaleTextModel(buyerLocale, FixedText(format(paymentTypeInfo.tenderedAmount, buyerLocale)))

  /**
   * The tip within the amount when the buyer added one, else the amount still due when the payment
   * left some unpaid, else nothing.
   */
  fun createReceiptSubtitle(
    paymentTypeInfo: PaymentTypeInfo,
    countryCode: CountryCode,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    val text: TextModel<CharSequence> = when (paymentTypeInfo) {
      is PaymentInfo -> {
        val tip = (paymentTypeInfo.tipSelection as? Tip)?.amount
        val remaining = (paymentTypeInfo.remainingAmount as? HasRemainingAmount)?.amount
        when {
          tip != null && tip.amount > 0 -> PhraseModel(R.string.buyer_payment_note_tip)
              .with(
                  "amount",
                  format(MoneyMath.subtract(paymentTypeInfo.tenderedAmount, tip), buyerLocale)
              )
              .with("tip", format(tip, buyerLocale))
          remaining != null && remaining.amount > 0 ->
            PhraseModel(R.string.buyer_remaining_payment_due)
                .with("amount", format(remaining, buyerLocale))
          else -> FixedText("")
        }
      }
    }
    return LocaleTextModel(buyerLocale, text)
  }

  private fun format(
    money: Money,
    locale: Locale
  ): String = moneyLocaleFormatter.format(money, locale, MoneyLocaleFormatter.Mode.DEFAULT)
}

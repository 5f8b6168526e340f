package com.squareup.ui.buyer.actionbar

import com.squareup.CountryCode
import com.squareup.checkout.R
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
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

/**
 * Writes the buyer action bar's title and subtitle for a payment, in the buyer's language. The
 * amounts given leave the tip out; the title adds it.
 */
class BuyerActionBarTextCreator @Inject constructor(
  private val moneyLocaleFormatter: MoneyLocaleFormatter
) {
  /** The amount with the tip, if any. */
  fun createTitle(
    buyerLocale: Locale,
    amountDue: Money,
    tipSelection: TipSelection
  ): LocaleTextModel<CharSequence> =
    LocaleTextModel(
        buyerLocale,
        FixedText(format(MoneyMath.sumNullSafe(amountDue, tipSelection.amountOrNull()), buyerLocale))
    )

  /**
   * What the title's amount is made of: the amount, the automatic gratuity within it, the tip and
   * the card-linked discount, each when there is one; empty when there is none.
   */
  fun createSubtitle(
    buyerLocale: Locale,
    autoGratuity: AutoGratuity,
    cardLinkedDiscountedAmount: CardLinkedDiscountedAmount,
    tipSelection: TipSelection,
    currentTotal: Money,
    merchantCountryCode: CountryCode
  ): LocaleTextModel<CharSequence> {
    val gratuity = (autoGratuity as? AutoGratuity.HasAutoGratuity)?.amount?.takeIf { it.amount > 0 }
    val tip = tipSelection.amountOrNull()?.takeIf { it.amount > 0 }
    val discount = (cardLinkedDiscountedAmount as? CardLinkedDiscountedAmount.Discount)?.amount
        ?.takeIf { it.amount > 0 }
    val amount = gratuity?.let { MoneyMath.subtract(currentTotal, it) } ?: currentTotal
    val pattern = when {
      gratuity != null && tip != null ->
        if (discount != null) R.string.buyer_tip_plus_auto_grat_plus_amount_plus_discount
        else R.string.buyer_tip_plus_auto_grat_plus_amount
      gratuity != null ->
        if (discount != null) R.string.buyer_tip_no_tip_plus_auto_grat_plus_discount
        else R.string.buyer_tip_no_tip_amount_plus_auto_grat
      tip != null ->
        if (discount != null) R.string.buyer_tip_plus_discount else R.string.buyer_tip_plus_amount
      discount != null -> R.string.buyer_tip_no_tip_plus_discount
      else -> null
    }
    // Each pattern names exactly the parts that are there.
    var phrase = pattern?.let { PhraseModel(it).with("amount", format(amount, buyerLocale)) }
    gratuity?.let { phrase = phrase?.with("auto_gratuity", format(it, buyerLocale)) }
    tip?.let { phrase = phrase?.with("tip", format(it, buyerLocale)) }
    discount?.let { phrase = phrase?.with("discount", format(it, buyerLocale)) }
    val text: TextModel<CharSequence> = phrase ?: FixedText("")
    return LocaleTextModel(buyerLocale, text)
  }

  /** The amount the payment took, tip included. */
  fun createReceiptTitle(
    paymentTypeInfo: PaymentTypeInfo,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> = when (paymentTypeInfo) {
    is PaymentInfo ->
      createTitle(buyerLocale, paymentTypeInfo.chargedAmount, paymentTypeInfo.tipSelection)
  }

  /**
   * The amount still due when the payment left some unpaid (a split tender), else what the amount
   * is made of, as [createSubtitle] writes it.
   */
  fun createReceiptSubtitle(
    paymentTypeInfo: PaymentTypeInfo,
    countryCode: CountryCode,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> = when (paymentTypeInfo) {
    is PaymentInfo -> {
      val remaining = (paymentTypeInfo.remainingAmount as? HasRemainingAmount)?.amount
      if (remaining != null && remaining.amount > 0) {
        LocaleTextModel(
            buyerLocale,
            PhraseModel(R.string.buyer_remaining_payment_due)
                .with("amount", format(remaining, buyerLocale))
        )
      } else {
        createSubtitle(
            buyerLocale,
            paymentTypeInfo.autoGratuity,
            paymentTypeInfo.cardLinkedDiscountedAmount,
            paymentTypeInfo.tipSelection,
            paymentTypeInfo.chargedAmount,
            countryCode
        )
      }
    }
  }

  private fun TipSelection.amountOrNull(): Money? = (this as? TipSelection.Tip)?.amount

  private fun format(
    money: Money,
    locale: Locale
  ): String = moneyLocaleFormatter.format(money, locale, MoneyLocaleFormatter.Mode.DEFAULT)
}

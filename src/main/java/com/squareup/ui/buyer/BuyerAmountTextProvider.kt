package com.squareup.ui.buyer

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.BuyerAmountText
import java.util.Locale
import javax.inject.Inject

/**
 * The amount texts of the buyer screens for the current transaction: with the seller's money
 * formatter, or in the buyer's language (the "Buyer" methods).
 */
class BuyerAmountTextProvider @Inject constructor(
  private val transaction: Transaction,
  private val moneyFormatter: Formatter<Money>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val amountText: BuyerAmountText
) : FormattedTotalProvider {
  /** Amounts in the buyer's language, with the merchant's country's money conventions. */
  private val buyerMoneyFormatter = MoneyFormatter(
      {
        // The locale takes the buyer's language and the merchant's country. For example, the buyer
        // language "fr" with merchant country CA gives fr_CA.
        Locale(
            buyerLocaleOverride.buyerLocale.language,
            merchantCountryCodeProvider.countryCode.name
        )
      },
      MoneyLocaleFormatter()
  )

  override fun getFormattedTotalAmount(): TextModel<CharSequence> = totalAmount(moneyFormatter)

  fun getBuyerFormattedTotalAmount(): TextModel<CharSequence> = totalAmount(buyerMoneyFormatter)

  fun getFormattedAmountDueAutoGratuityAndTip(): TextModel<CharSequence>? =
    amountDueAutoGratuityAndTip(moneyFormatter)

  fun getBuyerFormattedAmountDueAutoGratuityAndTip(): TextModel<CharSequence>? =
    amountDueAutoGratuityAndTip(buyerMoneyFormatter)

  /**
   * The tip is passed only when the transaction has one; otherwise null is passed.
   */
  private fun tip(): Money? = if (transaction.hasTip()) transaction.getTip() else null

  private fun totalAmount(formatter: Formatter<Money>) =
    amountText.totalAmountText(transaction.amountDue, tip(), formatter)

  /**
   * The auto gratuity is passed only when the transaction has one, and the tip is treated the same
   * way. The result may be null, as BuyerAmountText returns it.
   */
  private fun amountDueAutoGratuityAndTip(formatter: Formatter<Money>) =
    amountText.amountDueAutoGratuityAndTipText(
        transaction.amountDue,
        if (transaction.hasAutoGratuity()) transaction.getAutoGratuityAmountDue() else null,
        tip(),
        formatter
    )
}

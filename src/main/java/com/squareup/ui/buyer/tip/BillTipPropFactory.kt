/*
 * Reads the transaction's bill payment and turns it into the tip screen's props. It passes on the
 * tender amount, any positive auto gratuity, the tip options and custom tip cap, whether a custom
 * amount may be asked for, and the merchant's country. The buyer locale is given by the caller.
 */
package com.squareup.ui.buyer.tip

import com.squareup.checkoutflow.core.tip.TipProps
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tipping.TippingCalculator
import com.squareup.user.MerchantCountryCodeProvider
import java.util.Locale
import javax.inject.Inject

/** The tip screen's props for the transaction's bill payment, in the buyer's language. */
class BillTipPropFactory @Inject constructor(
  private val transaction: Transaction,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  private val settings: AccountStatusSettings
) {
  /**
   * The transaction must hold a bill payment. RealBillTipWorkflow calls this on each render, so
   * the props follow the payment as it stands at that render.
   */
  fun createTipProps(buyerLocale: Locale): TipProps {
    val payment = transaction.requireBillPayment()
    // A null, zero or negative auto gratuity counts as none: an amount of 0 gives NoAutoGratuity,
    // while 150 gives HasAutoGratuity with that money.
    val autoGratuity = payment.autoGratuityAmount?.takeIf { it.amount > 0 }
    // The arguments are positional and must keep TipProps' order; the card-linked discount here is
    // NoDiscount in every case.
    return TipProps(
        payment.tenderAmount,
        autoGratuity?.let { AutoGratuity.HasAutoGratuity(it) } ?: AutoGratuity.NoAutoGratuity,
        CardLinkedDiscountedAmount.NoDiscount,
        TippingCalculator.shouldAskForCustomAmount(settings.tipSettings, payment.customTipMaxMoney),
        buyerLocale,
        payment.tipOptions,
        payment.customTipMaxMoney,
        countryCodeProvider.countryCode
    )
  }
}

/*
 * Builds the explanatory text, with a tappable "learn more" link, for two invoice payment toggles.
 * The recurring card-on-file message only picks one of two string templates from a flag. The
 * automatic-payment message reads the account's payment settings and picks one of three kinds of
 * template. With neither a card-on-file fee nor an ACH fee it shows no rates. With only the
 * card-on-file fee it shows that rate. Otherwise it shows both rates, plus an ACH minimum fee when
 * one is set.
 */
package com.squareup.invoices.edit

import android.app.Application
import com.squareup.features.invoices.R
import com.squareup.money.Cents
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.ProcessingFee
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.ui.LinkSpan
import com.squareup.util.Percentage
import javax.inject.Inject

class InvoiceFeesMessageFactory @Inject constructor(
  private val application: Application,
  private val accountStatusSettings: AccountStatusSettings,
  private val rateFormatter: RateFormatter,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @Cents private val centsFormatter: Formatter<Money>
) {

  /**
   * The "learn_more" placeholder in the chosen template is replaced with clickable "learn more"
   * text that opens the automatic-payment URL.
   */
  fun allowCustomersCardOnFileToggleForRecurringMessage(enabledByDefault: Boolean): CharSequence {
    val message = if (enabledByDefault) R.string.invoice_automatic_payment_auto_enable_buyer_cof
    else R.string.invoice_save_cof_recurring_helper

    return LinkSpan.Builder(application)
        .pattern(message, "learn_more")
        .url(com.squareup.common.invoices.R.string.invoice_automatic_payment_url)
        .clickableText(com.squareup.common.strings.R.string.learn_more)
        .asCharSequence()
  }

  fun allowAutomaticPaymentToggleForAchMessage(): CharSequence {
    // The presence checks use this snapshot, while the fee values below are read again from the
    // settings.
    val paymentSettings = accountStatusSettings.getPaymentSettings()

    // If neither CoF nor ACH are available, display a message without mentioning the fee rates.
    if (!paymentSettings.hasCofFee() && !paymentSettings.hasInvoicesAchFee()) {
      return LinkSpan.Builder(application)
          .pattern(R.string.allow_automatic_payments_message_no_rates, "learn_more")
          .url(com.squareup.checkout.R.string.pay_card_cnp_url)
          .clickableText(com.squareup.common.strings.R.string.learn_more)
          .asPhrase()
          .format()
    }

    // Otherwise, calculate the relevant fee rates.
    val cofFeeRate = rateFormatter.format(
        MoneyBuilder.of(
            accountStatusSettings.getPaymentSettings().cofFee.interchange_cents?.toLong() ?: 0L,
            CurrencyCode.USD
        ),
        Percentage.fromBasisPoints(
            accountStatusSettings.getPaymentSettings().cofFee.discount_basis_points 
              ?: 0
        )
    )

    // Only reached when at least one fee exists, so falling through means an ACH fee is present,
    // whether or not a card-on-file fee is.
    if (paymentSettings.hasCofFee() && !paymentSettings.hasInvoicesAchFee()) {
      return LinkSpan.Builder(application)
          .pattern(R.string.allow_automatic_payments_message_cof_rates, "learn_more")
          .url(com.squareup.checkout.R.string.pay_card_cnp_url)
          .clickableText(com.squareup.common.strings.R.string.learn_more)
          .asPhrase()
          .put("cof_rate", cofFeeRate)
          .format()
    }

    // Despite its name, this holds the invoices ACH fee, and its basis points become the
    // "bof_percentage" value.
    val invoicesCof: ProcessingFee = accountStatusSettings.getPaymentSettings().invoicesAchFee
    val feeDiscountPercentage = percentageFormatter.format(
        Percentage.fromBasisPoints(invoicesCof.discount_basis_points ?: 0)
    )

    // Only the first MIN_FEE constraint is used; any later ones are ignored.
    val minimumConstraint = invoicesCof.constraints.firstOrNull {
      it.type == ProcessingFee.Constraint.Type.MIN_FEE
    }
    // A missing constraint or a missing amount both give 0. Either case selects the template
    // without a minimum, so "bof_min_value" is never filled with a zero amount.
    val minValue = minimumConstraint?.amount_base_unit?.toLong() ?: 0L
    val numberedMessageId =
      if (minValue == 0L) R.string.allow_automatic_payments_message
      else R.string.allow_automatic_payments_message_with_min

    val learnMorePhrase = LinkSpan.Builder(application)
        .pattern(numberedMessageId, "learn_more")
        .url(com.squareup.checkout.R.string.pay_card_cnp_url)
        .clickableText(com.squareup.common.strings.R.string.learn_more)
        .asPhrase()
    // The phrase is filled step by step because the "bof_min_value" key exists only in the
    // template with a minimum.
    learnMorePhrase.put("bof_percentage", feeDiscountPercentage)

    // For example, a minimum of 100 base units is formatted by the cents formatter as a USD
    // amount.
    if (minValue != 0L) {
      learnMorePhrase.put("bof_min_value", centsFormatter.format(MoneyBuilder.of(minValue, CurrencyCode.USD)))
    }
    // The card-on-file rate is filled in all three ACH templates, using the card-on-file fee
    // fields with missing interchange or basis points counted as zero.
    learnMorePhrase.put("cof_rate", cofFeeRate)

    return learnMorePhrase.format()
  }
}

/*
 * Builds localized fee descriptions for card and bank-transfer payments from the account's payment
 * settings. Each public method first checks that its fee record exists and throws
 * IllegalStateException if it does not. It then formats the fee parts and fills a phrase template,
 * chosen by whether a tax rate or a minimum fee applies.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.money.Cents
import com.squareup.money.MoneyBuilder
import com.squareup.money.of
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.ProcessingFee
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Helps construct descriptive messages about the fees associated with various forms of payment.
 */
class AcceptedTendersMessageHelper
@Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val rateFormatter: RateFormatter,
  private val res: Res,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @Cents private val centsFormatter: Formatter<Money>
) {
  fun cardFeeMessage(): CharSequence {
    // Throws IllegalStateException when no invoice fee is configured, so callers must only ask for
    // this message when a card fee exists.
    check(accountStatusSettings.paymentSettings.hasInvoiceFee()) {
      "Payment settings has no invoice fee."
    }
    val invoiceFee = accountStatusSettings.paymentSettings.invoiceFee

    // The fixed part uses the merchant's currency, and a missing interchange_cents counts as zero;
    // for example, 30 becomes a fixed fee of 30 minor units.
    val fixed = of(
        accountStatusSettings.merchantLocationSettings.currency,
        invoiceFee.interchange_cents?.toLong() ?: 0L
    )
    // A missing discount counts as zero basis points, and 290 basis points is 2.9 percent. The
    // rate formatter joins this with the fixed amount into one fee string.
    val percentage = Percentage.fromBasisPoints(invoiceFee.discount_basis_points ?: 0)
    val fee = rateFormatter.format(fixed, percentage)

    // The VAT wording is used only when a tax rate is present and nonzero; a null or zero rate
    // falls back to the plain card message.
    return res.phrase(
        if (invoiceFee.tax_rate_basis_points != null &&
            invoiceFee.tax_rate_basis_points != 0
        ) {
          R.string.card_fee_message_with_vat
        } else {
          R.string.card_fee_message
        }
    ).put("fee", fee)
        .format()
  }

  fun achFeeMessage(): CharSequence {
    // Uses the same precondition as the card message: payment settings without an ACH fee throw
    // IllegalStateException.
    check(accountStatusSettings.paymentSettings.hasInvoicesAchFee()) {
      "Payment settings has no invoices ACH fee."
    }
    val achFee = accountStatusSettings.paymentSettings.invoicesAchFee

    val percentage = Percentage.fromBasisPoints(achFee.discount_basis_points ?: 0)
    val formattedPercent =
      percentageFormatter.format(percentage)

    // Only the first MIN_FEE constraint counts; if there is none, or its amount is null, the
    // minimum is zero.
    val minValue = achFee.constraints
        .find { it.type == ProcessingFee.Constraint.Type.MIN_FEE }
        ?.amount_base_unit?.toLong() ?: 0L

    // A zero minimum selects the template with only the percentage; any other value also fills in
    // the formatted minimum.
    return if (minValue == 0L) {
      res.phrase(R.string.bank_transfer_fee_message)
          .put("percentage", formattedPercent)
          .format()
    } else {
      // The minimum base-unit value is wrapped as a USD amount and shown with the cents formatter.
      val formattedMinValue =
        centsFormatter.format(MoneyBuilder.of(minValue, CurrencyCode.USD))
      res.phrase(R.string.bank_transfer_fee_message_with_min)
          .put("percentage", formattedPercent)
          .put("min_value", formattedMinValue)
          .format()
    }
  }
}

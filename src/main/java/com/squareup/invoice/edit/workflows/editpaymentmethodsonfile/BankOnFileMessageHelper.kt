/*
 * Builds the styled text for the bank-on-file payment option: a fee message and a bank transfer
 * message, each with a clickable support link. The fee message fills in the ACH discount
 * percentage, plus a minimum fee when one exists. It reads the account's payment settings on each
 * call.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import android.app.Application
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.money.Cents
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.ProcessingFee
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpan
import com.squareup.util.Percentage
import javax.inject.Inject

class BankOnFileMessageHelper @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val application: Application,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @Cents private val centsFormatter: Formatter<Money>
) {
  fun bankOnFileFeeMessage(): CharSequence {
    // Throws IllegalStateException when no ACH fee is set, so callers should only ask for this
    // message when the account has one.
    check(accountStatusSettings.paymentSettings.hasInvoicesAchFee()) {
      "Payment settings has no invoices ACH fee."
    }
    val achFee = accountStatusSettings.paymentSettings.invoicesAchFee
    val discountBasisPoints: Int = achFee.discount_basis_points ?: 0
    val basisPointsPercentage: CharSequence =
      percentageFormatter.format(Percentage.fromBasisPoints(discountBasisPoints))
    val minFee = achFee.constraints.firstOrNull { it.type == ProcessingFee.Constraint.Type.MIN_FEE }
    // A missing MIN_FEE constraint or amount gives 0, which picks the message without a minimum;
    // an amount of 150 picks the _with_min string and fills min_value with 150 cents in USD.
    val minFeeInCents = minFee?.amount_base_unit?.toLong() ?: 0L
    val messageStringId = when (minFeeInCents) {
      0L -> R.string.bank_on_file_fee_message
      else -> R.string.bank_on_file_fee_message_with_min
    }
    return LinkSpan.Builder(application)
      .pattern(messageStringId, "support_center")
      .url(R.string.ach_support_url)
      .clickableText(com.squareup.checkout.R.string.support_center)
      .asPhrase()
      .apply {
        put("percentage", basisPointsPercentage)
        if (minFeeInCents != 0L) {
          put(
            "min_value", centsFormatter.format(MoneyBuilder.of(minFeeInCents, CurrencyCode.USD))
          )
        }
      }
      .format()
  }

  fun bankTransferMessage(): CharSequence = LinkSpan.Builder(application)
    .pattern(R.string.bank_transfer_message, "learn_more")
    .url(R.string.ach_support_url)
    .clickableText(com.squareup.common.strings.R.string.learn_more)
    .asCharSequence()
}

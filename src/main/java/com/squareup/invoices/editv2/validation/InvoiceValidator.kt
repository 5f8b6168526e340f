/*
 * Checks a draft invoice's payer and total, returning Valid or an InvalidWithMessage that carries
 * a localized error string. validate runs the customer check, then the amount check, and keeps the
 * first failure, so a missing customer is reported ahead of an out-of-range total. Customer rules
 * depend on a feature flag. Amount bounds come from the account's payment settings and are
 * formatted in the invoice's currency.
 */
package com.squareup.invoices.editv2.validation

import com.squareup.features.invoices.R
import com.squareup.invoices.editv2.validation.ValidationResult.InvalidWithMessage.AmountOutOfRange
import com.squareup.invoices.editv2.validation.ValidationResult.InvalidWithMessage.InvalidCustomer
import com.squareup.invoices.editv2.validation.ValidationResult.Valid
import com.squareup.money.MoneyBuilder
import com.squareup.money.Shorter
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject

/** Util class for validating the state of an invoice.  */
class InvoiceValidator @Inject constructor(
  private val settings: AccountStatusSettings,
  @param:Shorter private val moneyFormatter: Formatter<Money>,
  private val res: Res,
  private val features: Features,
) {
  /**
   * The amount check is evaluated even when the customer check fails, because `and` receives an
   * already computed value, not a lambda.
   */
  fun validate(
    invoice: Invoice
  ): ValidationResult = validateCustomer(invoice.payer) and
    validateAmount(invoice.cart.amounts.total_money)

  /** Validate customer object.  */
  private fun validateCustomer(payer: InvoiceContact?): ValidationResult {
    // Branches are tried in order, so only the first missing field is reported.
    return when {
      payer == null -> InvalidCustomer(res.getString(R.string.invoice_validation_error_no_customer))
      payer.buyer_name == null -> InvalidCustomer(
        res.getString(R.string.invoice_validation_error_no_customer_name)
      )
      // With the flag off an email is required; with it on, an email or a phone number is enough.
      // For example, with the flag on, no email and a phone number set gives Valid.
      !features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT) && payer.buyer_email == null -> InvalidCustomer(
        res.getString(R.string.invoice_validation_error_no_email)
      )
      features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT) && payer.buyer_email == null && payer.buyer_phone_number == null -> InvalidCustomer(
        res.getString(R.string.invoice_validation_error_no_email_no_phone)
      )
      else -> Valid
    }
  }

  /** Validates the draft amount.  */
  private fun validateAmount(amountDue: Money): ValidationResult {
    // The bounds are compared directly with amountDue.amount, so they are taken as being in the
    // same units.
    val minimumAmount = settings.paymentSettings.transactionMinimum
    val maximumAmount = settings.paymentSettings.transactionMaximum
    return when {
      // A missing amount or currency code throws instead of producing a result. Both bounds are
      // inclusive: an amount equal to the minimum or the maximum is Valid.
      amountDue.amount!! < minimumAmount -> AmountOutOfRange(
        res.phrase(R.string.payment_type_below_minimum_invoice)
          .put("amount", formatMoney(minimumAmount, amountDue.currency_code!!))
          .format()
          .toString()
      )
      amountDue.amount!! > maximumAmount -> AmountOutOfRange(
        res.phrase(R.string.payment_type_above_maximum_invoice)
          .put("amount", formatMoney(maximumAmount, amountDue.currency_code!!))
          .format()
          .toString()
      )
      else -> Valid
    }
  }

  /**
   * Pairs the raw bound with the invoice's currency so the shorter money formatter can render it.
   */
  private fun formatMoney(amount: Long, currencyCode: CurrencyCode): CharSequence =
    moneyFormatter.format(MoneyBuilder.of(amount, currencyCode))

  /** Returns the first invalid result, or [other] when this one is valid. */
  private infix fun ValidationResult.and(other: ValidationResult): ValidationResult =
    if (this is Valid) other else this
}

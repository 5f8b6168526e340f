/*
 * Validates an estimate in two stages and reports the first problem as a ValidationResult wrapped
 * in a Single. The customer check runs first, and the amount check runs only if it yields Valid,
 * through the private andThen helper. Amounts are Long values compared against the account's
 * transaction minimum and maximum. An out-of-range message shows the bound that was broken,
 * formatted in the checked amount's currency. Multi-package estimates check each package total,
 * and other estimates check the total of cart 0.
 */
package com.squareup.estimates.edit

import com.squareup.estimates.edit.ValidationResult.InvalidWithMessage.AmountOutOfRange
import com.squareup.estimates.edit.ValidationResult.Valid
import com.squareup.features.invoices.R
import com.squareup.invoices.estimates.getCart
import com.squareup.invoices.estimates.isMultiPackage
import com.squareup.money.MoneyBuilder
import com.squareup.money.Shorter
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT
import com.squareup.text.Formatter
import com.squareup.util.Res

import io.reactivex.Single

import javax.inject.Inject

class EstimateValidator @Inject constructor(
  settings: AccountStatusSettings,
  @Shorter private val moneyFormatter: Formatter<Money>,
  private val res: Res,
  private val features: Features
) {
  /**
   * Both bounds are read once, when the validator is built, so this instance never sees later
   * settings changes. The comparisons are strict, so an amount equal to either bound passes.
   */
  private val minimumAmount =
    settings.paymentSettings.transactionMinimum
  private val maximumAmount =
    settings.paymentSettings.transactionMaximum

  /**
   * The lambda is evaluated only after the customer check returns Valid, so the cart and package
   * totals are not read when the customer is invalid.
   */
  fun validate(estimate: Estimate): Single<ValidationResult> =
    validateCustomer(estimate.payer).andThen {
      if (estimate.isMultiPackage) {
        validatePackageAmounts(estimate.packages)
      } else {
        validateAmount(estimate.getCart(0).amounts.total_money)
      }
    }

  /**
   * The first matching case wins: a missing payer, then a missing name, then a contact rule chosen
   * by INVOICES_REMOVE_EMAIL_REQUIREMENT.
   */
  fun validateCustomer(payer: InvoiceContact?): Single<ValidationResult> {
    return Single.just(
        when {
          payer == null -> ValidationResult.InvalidWithMessage.InvalidCustomer(
              res.getString(R.string.invoice_validation_error_no_customer)
          )
          payer.buyer_name == null -> ValidationResult.InvalidWithMessage.InvalidCustomer(
              res.getString(R.string.invoice_validation_error_no_customer_name)
          )
          // With the flag off, an email is required even when a phone number is present.
          !features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT) &&
              payer.buyer_email == null ->
            ValidationResult.InvalidWithMessage.InvalidCustomer(
                res.getString(R.string.invoice_validation_error_no_email)
            )
          // With the flag on, either contact is enough. For example, a payer with only a phone
          // number falls through to Valid.
          features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT) &&
              payer.buyer_email == null &&
              payer.buyer_phone_number == null ->
            ValidationResult.InvalidWithMessage.InvalidCustomer(
                res.getString(R.string.invoice_validation_error_no_email_no_phone)
            )
          else -> ValidationResult.Valid
        }
    )
  }

  /**
   * Every package total is checked, even after an earlier package fails. Each one uses
   * package-specific message strings.
   */
  fun validatePackageAmounts(
    packages: List<EstimatePackage>
  ): Single<ValidationResult> {
    val result = packages
        .map { it.cart.amounts.total_money }
        .map { amount ->
          when {
            amount.amount < minimumAmount -> {
              AmountOutOfRange(
                  res.phrase(com.squareup.estimates.edit.impl.R.string.payment_type_below_minimum_package)
                      .put("amount", formatMoney(minimumAmount, amount.currency_code))
                      .format().toString()
              )
            }
            amount.amount > maximumAmount -> {
              AmountOutOfRange(
                  res.phrase(com.squareup.estimates.edit.impl.R.string.payment_type_above_maximum_package)
                      .put("amount", formatMoney(maximumAmount, amount.currency_code))
                      .format().toString()
              )
            }
            else -> ValidationResult.Valid
          }
        }

    // Returns the first out-of-range result in package order, or Valid if all pass. An empty
    // package list yields Valid.
    return if (result.all { it is ValidationResult.Valid }) {
      Single.just(ValidationResult.Valid)
    } else {
      Single.just(result.first { it !is ValidationResult.Valid })
    }
  }

  /**
   * Uses the same strict bounds as validatePackageAmounts but with estimate-level messages. For
   * example, with a minimum of 100, an amountDue of 99 gives the below-minimum message showing the
   * formatted 100.
   */
  fun validateAmount(amountDue: Money): Single<ValidationResult> {
    val validationResult = when {
      amountDue.amount < minimumAmount -> {
        AmountOutOfRange(res.phrase(com.squareup.invoices.estimates.R.string.payment_type_below_minimum_estimate)
            .put("amount", formatMoney(minimumAmount, amountDue.currency_code))
            .format().toString())
      }
      amountDue.amount > maximumAmount -> {
        AmountOutOfRange(
            res.phrase(com.squareup.invoices.estimates.R.string.payment_type_above_maximum_estimate)
                .put("amount", formatMoney(maximumAmount, amountDue.currency_code))
                .format().toString()
        )
      }
      else -> Valid
    }

    return Single.just(validationResult)
  }

  /**
   * Wraps a raw bound in the checked amount's currency so the message shows it as money.
   */
  private fun formatMoney(
    amount: Long,
    currencyCode: CurrencyCode
  ) = moneyFormatter.format(MoneyBuilder.of(amount, currencyCode))

  /**
   * Runs next only when the upstream result is Valid and passes any other result through
   * unchanged, so the first failure becomes the final result.
   */
  private fun Single<ValidationResult>.andThen(
    next: () -> Single<ValidationResult>
  ): Single<ValidationResult> = flatMap {
    when (it) {
      is ValidationResult.Valid -> next()
      else -> Single.just(it)
    }
  }
}

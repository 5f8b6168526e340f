/*
 * Checks an invoice's payment requests against the invoice total and reports the first problem
 * found as a localized error title and body, or Success. validate runs its checks in a fixed
 * order: zero or out-of-range amounts, installment totals against the balance, repeated relative
 * due dates, then a deposit due after a later payment. The balance and deposit checks classify the
 * list with PaymentRequestsConfig.fromPaymentRequests and treat the first request as the deposit
 * when the config has one. Formatted zero and one-hundred-percent strings are built once at
 * construction and reused in every message.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_REMAINDER
import com.squareup.invoices.PaymentRequestsConfig.FULL
import com.squareup.invoices.PaymentRequestsConfig.INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.INVALID
import com.squareup.invoices.calculateBalanceAmount
import com.squareup.invoices.isInstallment
import com.squareup.invoices.workflow.edit.paymentschedule.InstallmentBalanceComparisonResult.Equal
import com.squareup.invoices.workflow.edit.paymentschedule.InstallmentBalanceComparisonResult.InstallmentGreaterMoney
import com.squareup.invoices.workflow.edit.paymentschedule.InstallmentBalanceComparisonResult.InstallmentGreaterPercentage
import com.squareup.invoices.workflow.edit.paymentschedule.InstallmentBalanceComparisonResult.InstallmentLessMoney
import com.squareup.invoices.workflow.edit.paymentschedule.InstallmentBalanceComparisonResult.InstallmentLessPercentage
import com.squareup.invoices.workflow.edit.paymentschedule.ValidationResult.Error
import com.squareup.invoices.workflow.edit.paymentschedule.ValidationResult.Success
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.money.compareTo
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import javax.inject.Inject

/**
 * The injected currencyCode is used only to format the zero amount shown in error messages, not to
 * check the requests' own currencies.
 */
class PaymentScheduleValidator @Inject constructor(
  currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  private val res: Res
) {

  /**
   * Built from the constructor's currency code rather than the invoice amount's currency, and
   * formatted once so each validation reuses the same string.
   */
  private val zeroDollar = moneyFormatter.format(MoneyBuilder.of(0L, currencyCode))
  private val zeroPercent = percentageFormatter.format(Percentage.fromInt(0))
  private val oneHundredPercent = percentageFormatter.format(Percentage.fromInt(100))

  /**
   * Validates the [paymentRequests] against the [invoiceAmount].
   */
  fun validate(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money
  ): ValidationResult {
    // The when stops at the first matching branch, so later checks only run on lists that passed
    // earlier ones. An INVALID config compares as Equal in the balance check, so unless another
    // branch returns first it reaches depositDueAfterBalance, which throws for it.
    return when {
      hasZeroAmount(paymentRequests, invoiceAmount) -> {
        Error(
            title = res.getString(R.string.payment_schedule_validation_invalid_amount),
            body = res.phrase(R.string.payment_schedule_validation_invalid_amount_body)
                .put("zero_money", zeroDollar)
                .put("zero_percent", zeroPercent)
                .format()
                .toString()
        )
      }

      compareTotalInstallmentsToBalance(paymentRequests, invoiceAmount) != Equal -> {
        // The result is computed again so the inner when can match on its subtype; the inputs are
        // the same, so it matches the guard's result.
        val comparisonResult = compareTotalInstallmentsToBalance(paymentRequests, invoiceAmount)
        val balanceAmount = calculateBalanceAmount(paymentRequests, invoiceAmount)
        // Money results show both the difference and the balance, while percentage results only
        // restate the one-hundred-percent target, not how far off the total is.
        when (comparisonResult) {
          is InstallmentGreaterMoney -> {
            Error(
                title = res.getString(R.string.payment_schedule_validation_balance_high),
                body = res.phrase(R.string.payment_schedule_validation_balance_high_money)
                    .put("money", moneyFormatter.format(comparisonResult.money))
                    .put("balance_money", moneyFormatter.format(balanceAmount))
                    .format()
                    .toString()
            )
          }

          is InstallmentGreaterPercentage -> {
            Error(
                title = res.getString(R.string.payment_schedule_validation_balance_high),
                body = res.phrase(
                    R.string.payment_schedule_validation_balance_one_hundred_percent
                )
                    .put("one_hundred_percent", oneHundredPercent)
                    .format()
                    .toString()
            )
          }

          is InstallmentLessMoney -> {
            Error(
                title = res.getString(R.string.payment_schedule_validation_balance_low),
                body = res.phrase(R.string.payment_schedule_validation_balance_low_body)
                    .put("money", moneyFormatter.format(comparisonResult.money))
                    .put("balance_money", moneyFormatter.format(balanceAmount))
                    .format()
                    .toString()
            )
          }

          is InstallmentLessPercentage -> {
            Error(
                title = res.getString(R.string.payment_schedule_validation_balance_low),
                body = res.phrase(
                    R.string.payment_schedule_validation_balance_one_hundred_percent
                )
                    .put("one_hundred_percent", oneHundredPercent)
                    .format()
                    .toString()
            )
          }

          // The guard above already excludes Equal, so this branch exists only to make the when
          // exhaustive.
          Equal -> {
            throw IllegalStateException("Cannot be equal")
          }
        }
      }

      // Due dates are compared across every request, deposit included, so a deposit and an
      // installment on the same relative day also fail here.
      containsConflictingDueDates(paymentRequests) -> {
        Error(
            title = res.getString(R.string.payment_schedule_validation_conflicting_due_date),
            body = res.getString(R.string.payment_schedule_validation_conflicting_due_dates_body)
        )
      }

      // Only a title is shown for this error; the body is left empty.
      depositDueAfterBalance(paymentRequests) -> {
        Error(
            title = res.getString(R.string.payment_schedule_validation_deposit_after_balance),
            body = ""
        )
      }

      else -> {
        Success
      }
    }
  }

  /**
   * For relative due days [0, 30, 30] the set has 2 entries against 3 in the list, so this returns
   * true; an empty list returns false.
   */
  private fun containsConflictingDueDates(paymentRequests: List<PaymentRequest>): Boolean {
    return paymentRequests.map { paymentRequest -> paymentRequest.relative_due_on }
        .let { dueDates ->
          val numberOfUniqueDates = dueDates.toSet().size
          dueDates.size != numberOfUniqueDates
        }
  }

  /**
   * Every request is mapped before the results are combined, so a request with a null amount type
   * throws even when an earlier one is already zero. reduce needs at least one request and throws
   * on an empty list.
   */
  private fun hasZeroAmount(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money
  ): Boolean =
    paymentRequests
        .map { paymentRequest ->
          when (paymentRequest.amount_type) {
            PaymentRequest.AmountType.FIXED_DEPOSIT -> {
              // A fixed deposit is flagged not only at zero but also when it equals or exceeds the
              // invoice total.
              equalsZero(paymentRequest.fixed_amount) ||
                  paymentRequest.fixed_amount >= invoiceAmount
            }

            PaymentRequest.AmountType.PERCENTAGE_DEPOSIT -> {
              // Percentages are whole numbers, so a deposit of 0 or of 100 or more is flagged,
              // while 1 through 99 pass.
              paymentRequest.percentage_amount == 0L ||
                  paymentRequest.percentage_amount >= 100L
            }

            PaymentRequest.AmountType.FIXED_INSTALLMENT -> {
              equalsZero(paymentRequest.fixed_amount)
            }

            PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT -> {
              paymentRequest.percentage_amount == 0L
            }

            PaymentRequest.AmountType.REMAINDER -> {
              // A remainder has no amount of its own, so it is flagged when calculateBalanceAmount
              // for the whole list yields zero.
              equalsZero(calculateBalanceAmount(paymentRequests, invoiceAmount))
            }

            null -> {
              throw IllegalStateException("payment request must have amount type")
            }
          }
        }.reduce { aggregate, next -> aggregate || next }

  /**
   * FULL and INSTALLMENTS have no deposit and never fail; for the deposit configs the first
   * request is taken as the deposit.
   */
  private fun depositDueAfterBalance(paymentRequests: List<PaymentRequest>): Boolean {
    return when (PaymentRequestsConfig.fromPaymentRequests(paymentRequests)) {
      FULL, INSTALLMENTS -> {
        false
      }

      DEPOSIT_REMAINDER -> {
        val depositDueDate = paymentRequests.first().relative_due_on
        val remainderDueDate = paymentRequests[1].relative_due_on
        // Only the second request is compared, and strictly: deposit day 30 with remainder day 14
        // returns true, while the same day returns false.
        depositDueDate > remainderDueDate
      }

      DEPOSIT_INSTALLMENTS -> {
        val depositDueDate = paymentRequests.first().relative_due_on
        // Any single installment due before the deposit fails the check, wherever it sits in the
        // list.
        paymentRequests
            .drop(1)
            .map { paymentRequest -> paymentRequest.relative_due_on }
            .any { dueDate -> depositDueDate > dueDate }
      }

      INVALID -> throw IllegalStateException(
          "Invalid config: ${paymentRequests.map { paymentRequest -> paymentRequest.amount_type }}"
      )
    }
  }

  private fun compareTotalInstallmentsToBalance(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money
  ): InstallmentBalanceComparisonResult {
    val balanceAmount: Money = calculateBalanceAmount(paymentRequests, invoiceAmount)

    // Only installment configs are summed; FULL, DEPOSIT_REMAINDER and INVALID all compare as
    // Equal.
    return when (PaymentRequestsConfig.fromPaymentRequests(paymentRequests)) {
      DEPOSIT_INSTALLMENTS -> {
        // The deposit is dropped so only installments are summed against the balance.
        val installments = paymentRequests.drop(1)
        installmentsEqualBalance(installments, balanceAmount)
      }

      INSTALLMENTS -> {
        installmentsEqualBalance(paymentRequests, balanceAmount)
      }

      else -> {
        Equal
      }
    }
  }

  /**
   * Zero is built in the money's own currency, so the equality check does not depend on the
   * validator's currency code.
   */
  private fun equalsZero(money: Money) = money == MoneyBuilder.of(0L, money.currency_code)

  private fun installmentsEqualBalance(
    installments: List<PaymentRequest>,
    balanceAmount: Money
  ): InstallmentBalanceComparisonResult {
    // check throws IllegalStateException with this message if a non-installment request is passed
    // in.
    check(installments.all { paymentRequest -> paymentRequest.isInstallment() }) {
      "Must only contain installments."
    }

    // The first installment's amount type picks the path for all of them. In the percentage path
    // the balance amount is not used: 30 + 30 + 50 = 110 gives InstallmentGreaterPercentage(10).
    return if (installments.first().amount_type == PERCENTAGE_INSTALLMENT) {
      val totalInstallmentPercentage = installments
          .map { it.percentage_amount.toInt() }
          .reduce { currentSum, nextAmount -> currentSum + nextAmount }

      when {
        totalInstallmentPercentage == 100 -> Equal
        totalInstallmentPercentage > 100 -> InstallmentGreaterPercentage(
            totalInstallmentPercentage - 100
        )
        else -> InstallmentLessPercentage(100 - totalInstallmentPercentage)
      }
    } else {
      // With a balance of 100.00 and installments of 40.00 and 50.00, the total is 90.00 and the
      // result is InstallmentLessMoney(10.00). An empty list throws earlier, at first().
      val totalInstallmentAmount = installments
          .map { paymentRequest -> paymentRequest.fixed_amount }
          .reduce { currentSum, nextAmount -> MoneyMath.sum(currentSum, nextAmount) }

      when {
        totalInstallmentAmount == balanceAmount -> {
          Equal
        }

        // Uses the imported compareTo for Money; the reported difference is always positive
        // because the smaller amount is subtracted from the larger.
        totalInstallmentAmount > balanceAmount -> {
          InstallmentGreaterMoney(totalInstallmentAmount.minus(balanceAmount))
        }

        else -> {
          InstallmentLessMoney(balanceAmount.minus(totalInstallmentAmount))
        }
      }
    }
  }

  /**
   * A private operator-style helper so the differences above read as subtraction; it delegates to
   * MoneyMath.subtract.
   */
  private fun Money.minus(other: Money): Money {
    return MoneyMath.subtract(this, other)
  }
}

/*
 * Supplies the fixed preset lists a date picker shows for each kind of date, building each list
 * fresh on every call with labels resolved through Res. Each list is a run of RelativeDate entries
 * ending in a CustomDate, and both service date lists begin with a Never entry. Only the invoice
 * due and scheduled lists, and the deposit list taken from the due list, depend on a start date,
 * through their end-of-month entry. forPaymentRequestV2 routes deposits to the invoice due list
 * and every other amount type to a longer-range list.
 */
package com.squareup.invoices.workflow.edit.datepicker

import com.squareup.common.invoices.R
import com.squareup.invoices.recurrence.getRelativeDaysToEndOfMonth
import com.squareup.invoices.workflow.edit.DateOption
import com.squareup.invoices.workflow.edit.DateOption.CustomDate
import com.squareup.invoices.workflow.edit.DateOption.Never
import com.squareup.invoices.workflow.edit.DateOption.RelativeDate
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Alias for the string resources of the edit workflow impl module, which would otherwise clash
 * with the imported common R.
 */
private typealias FeatureInvoices = com.squareup.features.invoices.shared.edit.workflow.impl.R.string

class InvoiceDateOptions @Inject constructor(
  private val res: Res
) {

  /**
   * Send-date presets at 0, 7, 14 and 30, plus an end-of-month entry whose number
   * getRelativeDaysToEndOfMonth computes from startDate, so that entry changes with the start
   * date.
   */
  fun forInvoiceScheduled(startDate: YearMonthDay): List<DateOption> {
    val options = listOf<DateOption>(
        RelativeDate(0, res.getString(R.string.invoice_send_immediately)),
        RelativeDate(7, res.getString(R.string.invoice_in_seven_days)),
        RelativeDate(14, res.getString(R.string.invoice_in_fourteen_days)),
        RelativeDate(30, res.getString(R.string.invoice_in_thirty_days)),
        RelativeDate(
          startDate.getRelativeDaysToEndOfMonth(),
          res.getString(R.string.invoice_end_of_month)
        ),
        CustomDate(res.getString(R.string.invoice_custom))
    )

    return options
  }

  /**
   * Takes no start date, so every number here is fixed: Never first, then 0, 7, 14, 30 and a
   * custom entry.
   */
  fun forInvoiceServiceDate(): List<DateOption> {
    val options = listOf<DateOption>(
      Never(res.getString(R.string.service_date_none)),
      RelativeDate(0, res.getString(R.string.sale_or_service_date_today_value)),
      RelativeDate(
        7,
        res.getString(com.squareup.features.invoices.shared.edit.workflow.R.string.service_date_in_7_days)
      ),
      RelativeDate(
        14,
        res.getString(com.squareup.features.invoices.shared.edit.workflow.R.string.service_date_in_14_days)
      ),
      RelativeDate(
        30,
        res.getString(com.squareup.features.invoices.shared.edit.workflow.R.string.service_date_in_30_days)
      ),
      CustomDate(res.getString(R.string.invoice_custom))
    )

    return options
  }

  /**
   * Same numbers and order as forInvoiceServiceDate, but with labels for recurring invoices,
   * including the current-date label for 0.
   */
  fun forRecurringServiceDate(): List<DateOption> {
    val options = listOf<DateOption>(
      Never(res.getString(R.string.service_date_none)),
      RelativeDate(
        0,
        res.getString(R.string.sale_or_service_date_current_date_value)
      ),
      RelativeDate(
        7,
        res.getString(FeatureInvoices.service_date_recurring_in_7_days)
      ),
      RelativeDate(
        14,
        res.getString(FeatureInvoices.service_date_recurring_in_14_days)
      ),
      RelativeDate(
        30, res.getString(FeatureInvoices.service_date_recurring_in_30_days)
      ),
      CustomDate(res.getString(R.string.invoice_custom))
    )

    return options
  }

  /**
   * Matches forInvoiceScheduled in numbers and order; only the label for 0 differs, reading upon
   * receipt instead of send immediately.
   */
  fun forInvoiceDue(startDate: YearMonthDay): List<DateOption> {
    val options = listOf<DateOption>(
        RelativeDate(0, res.getString(R.string.invoice_upon_receipt)),
        RelativeDate(7, res.getString(R.string.invoice_in_seven_days)),
        RelativeDate(14, res.getString(R.string.invoice_in_fourteen_days)),
        RelativeDate(30, res.getString(R.string.invoice_in_thirty_days)),
        RelativeDate(
          startDate.getRelativeDaysToEndOfMonth(), res.getString(R.string.invoice_end_of_month)
        ),
        CustomDate(res.getString(R.string.invoice_custom))
    )

    return options
  }

  /**
   * Deposits reuse the invoice due presets unchanged, end-of-month entry included.
   */
  private fun forDepositPaymentRequestDue(startDate: YearMonthDay) = forInvoiceDue(startDate)

  /**
   * Installment and balance presets span 30 to 150 in steps of 30 and, taking no start date, have
   * no end-of-month entry.
   */
  private fun forInstallmentOrBalanceDue() =
    listOf<DateOption>(
      RelativeDate(
        30, res.getString(FeatureInvoices.within_thirty_days)
      ),
      RelativeDate(60, res.getString(FeatureInvoices.within_sixty_days)),
      RelativeDate(90, res.getString(FeatureInvoices.within_ninety_days)),
      RelativeDate(
        120, res.getString(FeatureInvoices.within_hundred_twenty_days)
      ),
      RelativeDate(
        150, res.getString(FeatureInvoices.within_hundred_fifty_days)
      ),
      CustomDate(res.getString(R.string.invoice_custom))
    )

  /**
   * FIXED_DEPOSIT and PERCENTAGE_DEPOSIT get the due list for startDate; installment types and
   * REMAINDER fall to else and ignore startDate.
   */
  fun forPaymentRequestV2(
    startDate: YearMonthDay,
    amountType: PaymentRequest.AmountType
  ): List<DateOption> = when (amountType) {
    FIXED_DEPOSIT, PERCENTAGE_DEPOSIT -> forDepositPaymentRequestDue(
      startDate
    )
    else -> forInstallmentOrBalanceDue()
  }
}

package com.squareup.invoice.edit

import com.squareup.invoices.recurrence.RecurrenceEnd.AfterCount
import com.squareup.invoices.recurrence.RecurrenceEnd.Never
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.DAYS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.MONTHS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.WEEKS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.YEARS
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.recurrence.fromRecurringSchedule
import com.squareup.invoices.yearMonthDay
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.RecurringSeriesEndType
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.DAY
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.MONTH
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.WEEK
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.YEAR
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.common.CurrencyCode

internal fun getRRuleFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): RecurrenceRule =
  recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule.fromRecurringSchedule()

internal fun createInvoiceTemplateFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): Invoice.Builder {
  // The copied template invoice is scheduled on the series start date from the recurrence
  // schedule, not on any date stored in the template invoice.
  return recurringSeriesDisplayDetails.recurring_series_template.template
    .newBuilder()
    .scheduled_at(recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule.start_date)
}

internal fun createInvoiceTemplateFromDuplicatedInvoice(
  invoiceDisplayDetailsToDuplicate: InvoiceDisplayDetails,
  creationContext: InvoiceCreationContext
): Invoice.Builder {
  return invoiceDisplayDetailsToDuplicate.invoice
    .newBuilder()
    .apply {
      // A duplicate keeps the original's scheduled date. Only when it has none does it fall back
      // to the current day from the creation context.
      if (scheduled_at == null) {
        scheduled_at(creationContext.currentTime.yearMonthDay())
      }
    }
}

/**
 * Any cadence or end type other than those listed throws IllegalStateException. For example,
 * count_per_cadence 2 with WEEK gives an interval of 2 weeks.
 */
internal fun RecurrenceScheduleTemplate.toRecurrenceRule(): RecurrenceRule {
  val interval = RecurrenceInterval(
    count_per_cadence,
    when (series_cadence) {
      DAY -> DAYS
      WEEK -> WEEKS
      MONTH -> MONTHS
      YEAR -> YEARS
      else -> error("Invalid cadence: $series_cadence")
    }
  )

  val end = when (end_type) {
    // total_invoice_count is read only for NUMBER_OF_INVOICES. A NEVER series ignores it.
    RecurringSeriesEndType.NUMBER_OF_INVOICES -> AfterCount(total_invoice_count)
    RecurringSeriesEndType.NEVER -> Never
    else -> error("Invalid end type: $end_type")
  }

  return RecurrenceRule(interval, end)
}

/**
 * The cart has no itemizations, and all four amounts are zero in the given currency. They share
 * one Money value.
 */
fun getEmptyCartProto(currencyCode: CurrencyCode): Cart = Cart.Builder()
  .line_items(
    Cart.LineItems.Builder()
      .itemization(mutableListOf())
      .build()
  ).amounts(
    MoneyBuilder.of(0, currencyCode).let { amount ->
      Cart.Amounts.Builder()
        .total_money(amount)
        .tax_money(amount)
        .discount_money(amount)
        .tip_money(amount)
        .build()
    }
  ).build()

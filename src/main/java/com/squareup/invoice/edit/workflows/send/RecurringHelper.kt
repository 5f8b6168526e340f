/*
 * Decides whether a monthly recurring series is set on a day of month above 28. It uses the
 * invoice's scheduled date, or today's date from the injected clock when none is set.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import javax.inject.Inject

class RecurringHelper @Inject constructor(
  private val clock: Clock
) {
  private val today: YearMonthDay get() = InvoiceDateUtility.getToday(clock)

  fun willSeriesRecurEndOfMonth(
    invoice: Invoice,
    rule: RecurrenceRule
  ): Boolean {
    // The clock is read on each access, so an unscheduled invoice is checked against the current
    // date.
    val scheduledDay = invoice.scheduled_at ?: today
    return scheduledDay.isOverByMonthDayLimit() && rule.isFrequencyMonthly()
  }

  private fun YearMonthDay.isOverByMonthDayLimit(): Boolean {
    // Days 29, 30 and 31 exceed the limit; day 28 does not.
    return day_of_month > RECURRING_BYMONTHDAY_LIMIT
  }

  private companion object {
    @Deprecated("Do not use")
    private const val RECURRING_BYMONTHDAY_LIMIT = 28 // days 1-28 only
  }
}

/*
 * Checks EditInvoiceDateSanitizer.sanitize, which takes an invoice and the context it is edited in
 * and returns an invoice whose scheduled_at may be changed. It uses a clock frozen at noon on 10
 * May 2026. Whether a past date is reset depends on the context: a NewSingleInvoice or an
 * EditSingleInvoice in FAILED state is reset in these tests, unlike one in UNPAID state.
 */
package com.squareup.invoices.editv2

import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * A past send date is moved to today for a new, draft, failed or undelivered invoice, and kept for
 * an invoice already out; a missing one is always today.
 */
class EditInvoiceDateSanitizerTest {
  private val clock = object : Clock {
    private val now = GregorianCalendar(2026, Calendar.MAY, 10, 12, 0).timeInMillis
    override val currentTimeMillis = now
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getDefault()
    override val gregorianCalenderInstance: Calendar
      get() = GregorianCalendar(timeZone).apply { timeInMillis = now }
  }

  private fun ymd(year: Int, month: Int, day: Int) =
    YearMonthDay.Builder().year(year).month_of_year(month).day_of_month(day).build()

  /**
   * ymd months are 1-based, so today matches the clock's Calendar.MAY 10, and the other two dates
   * lie seven days on either side.
   */
  private val today = ymd(2026, 5, 10)
  private val lastWeek = ymd(2026, 5, 3)
  private val nextWeek = ymd(2026, 5, 17)
  private val sanitizer = EditInvoiceDateSanitizer(clock)

  private fun invoice(scheduledAt: YearMonthDay?) = Invoice.Builder().scheduled_at(scheduledAt).build()

  /**
   * Wraps the invoice in details that carry the display state, which is what tells the sanitizer
   * whether an invoice being edited is already out.
   */
  private fun editing(state: DisplayState, invoice: Invoice) = EditInvoiceContext.EditSingleInvoice(
    InvoiceDisplayDetails.Builder().display_state(state).invoice(invoice).build()
  )

  @Test fun pastDateOfAnInvoiceNotYetOutMovesToToday() {
    val newInvoice = EditInvoiceContext.NewSingleInvoice(InvoiceTemplate.Builder().build())
    // 3 May is before 10 May and a new invoice has not been sent, so today replaces it.
    assertEquals(today, sanitizer.sanitize(invoice(lastWeek), newInvoice).scheduled_at)

    val failed = invoice(lastWeek)
    assertEquals(today, sanitizer.sanitize(failed, editing(DisplayState.FAILED, failed)).scheduled_at)
  }

  @Test fun pastDateOfAnInvoiceAlreadyOutIsKept() {
    val unpaid = invoice(lastWeek)
    // An UNPAID invoice keeps its 3 May date even though it is in the past.
    assertEquals(lastWeek, sanitizer.sanitize(unpaid, editing(DisplayState.UNPAID, unpaid)).scheduled_at)
  }

  @Test fun futureDateIsKeptAndMissingDateIsToday() {
    val newInvoice = EditInvoiceContext.NewSingleInvoice(InvoiceTemplate.Builder().build())
    assertEquals(nextWeek, sanitizer.sanitize(invoice(nextWeek), newInvoice).scheduled_at)

    val unpaid = invoice(null)
    // Unlike a past date, a missing date becomes today even for an UNPAID invoice.
    assertEquals(today, sanitizer.sanitize(unpaid, editing(DisplayState.UNPAID, unpaid)).scheduled_at)
  }
}

/*
 * Checks how Invoices.getRemainderDueOn picks the day that a remainder request's relative_due_on
 * counts from, using a clock frozen at noon on 10 May 2026. It counts from sent_at when that is
 * present, else from the invoice's scheduled_at, else from the clock's today. The invoice helper
 * always builds one REMAINDER request due 30 days out with a card on file, and each test varies
 * only sent_at and scheduled_at.
 */
package com.squareup.invoices

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * The due date the invoice detail shows: the remainder's day count from the day the invoice was
 * first sent, or, before it is sent, from the day it is scheduled for, or today.
 */
class InvoiceRemainderDueDateTest {
  /**
   * Every reading comes from one instant. gregorianCalenderInstance builds a new calendar on each
   * call, so a caller that moves the calendar cannot shift later readings. Calendar.MAY is
   * zero-based, unlike the months passed to ymd.
   */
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

  private fun invoice(scheduledAt: YearMonthDay? = null) = Invoice.Builder()
    .scheduled_at(scheduledAt)
    .payment_request(
      listOf(
        PaymentRequest.Builder()
          .amount_type(PaymentRequest.AmountType.REMAINDER)
          .relative_due_on(30L)
          .automatic_payment_source(AutomaticPaymentSource.CARD_ON_FILE)
          .build()
      )
    )
    .build()

  @Test fun sentInvoiceIsDueThirtyDaysAfterItWasSent() {
    val details = InvoiceDisplayDetails.Builder()
      .invoice(invoice())
      .sent_at(ISO8601Date.Builder().date_string("2026-03-01T12:00:00Z").build())
      .build()

    // 1 March plus 30 days runs through March's 31 days to 31 March.
    assertEquals(ymd(2026, 3, 31), Invoices.getRemainderDueOn(details, clock))
    // The request's CARD_ON_FILE automatic payment source is what isCardOnFile is expected to
    // read.
    assertTrue(Invoices.isCardOnFile(details.invoice))
  }

  @Test fun unsentInvoiceCountsFromItsScheduledDayOrToday() {
    val scheduled = InvoiceDisplayDetails.Builder().invoice(invoice(ymd(2026, 6, 1))).build()
    val unscheduled = InvoiceDisplayDetails.Builder().invoice(invoice()).build()

    // 1 June plus 30 days is 1 July, since June has 30 days.
    assertEquals(ymd(2026, 7, 1), Invoices.getRemainderDueOn(scheduled, clock))
    // With no sent or scheduled day, counting starts at the clock's 10 May: 21 days to 31 May,
    // then 9 more.
    assertEquals(ymd(2026, 6, 9), Invoices.getRemainderDueOn(unscheduled, clock))
  }
}

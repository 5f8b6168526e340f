/*
 * Feeds a sent invoice through PaymentRequestReadOnlyInfo.Factory and then
 * PaymentRequestData.Factory, and compares the rows with the expected label, due text, amount,
 * status and colour. The invoice has three percentage requests, and their states arrive in a
 * different order from the schedule. Both factories read time from the same frozen clock. The
 * money formatter prints the raw cent amount after a dollar sign, so "$2500" means 2500 cents.
 */
package com.squareup.invoices

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Clock
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * The read-only payment schedule of a sent invoice's detail: each request's amount, due day and
 * status, in schedule order, as the rows show them.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentRequestScheduleRowsTest {
  /**
   * Today is 10 May 2026, after the first installment's due day and before the second's, and that
   * is what splits Overdue from Partially paid.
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
  /**
   * Real string resources from the Robolectric application, so labels such as "Deposit" and
   * "Overdue" come from the app's own strings.
   */
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * Prints "$" plus the amount in cents with no scaling, which keeps the expected strings exact; a
   * null value throws through !!.
   */
  private val moneyFormatter = object : Formatter<Money> {
    override fun format(value: Money?): CharSequence = "$" + value!!.amount
  }

  private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

  /**
   * percentage is in whole percent, as the expected amounts show (25 gives 2500 of 10_000 cents),
   * and dueDays counts from the send date.
   */
  private fun request(type: AmountType, percentage: Long?, dueDays: Long) =
    PaymentRequest.Builder().amount_type(type).percentage_amount(percentage).relative_due_on(dueDays).build()

  @Test fun scheduleRowsShowAmountsDueDaysAndStatuses() {
    // Due days 0, 30 and 80 from the 1 March send date give 1 March, 31 March and 20 May: 30 days
    // to the end of March, 30 through April, then 20 more.
    val deposit = request(AmountType.PERCENTAGE_DEPOSIT, 25, 0)
    val installment = request(AmountType.PERCENTAGE_INSTALLMENT, 50, 30)
    val secondInstallment = request(AmountType.PERCENTAGE_INSTALLMENT, 50, 80)
    val details = InvoiceDisplayDetails.Builder()
      .invoice(
        Invoice.Builder()
          .cart(Cart.Builder().amounts(Cart.Amounts.Builder().total_money(usd(10_100)).tip_money(usd(100)).build()).build())
          // The server's states follow this order, not the schedule's.
          .payment_request(listOf(secondInstallment, deposit, installment))
          .build()
      )
      .payment_request_state(
        listOf(
          InvoiceDisplayDetails.PaymentRequestState.Builder().total_completed_amount(usd(1_000)).build(),
          InvoiceDisplayDetails.PaymentRequestState.Builder().total_completed_amount(usd(2_500)).build(),
          InvoiceDisplayDetails.PaymentRequestState.Builder().total_completed_amount(usd(0)).build()
        )
      )
      .sent_at(ISO8601Date.Builder().date_string("2026-03-01T12:00:00Z").build())
      .build()

    // Each state pairs with the request at the same position in payment_request. So 1000 cents
    // completed belong to the second installment, 2500 to the deposit and 0 to the first
    // installment, and the rows still come out in schedule order.
    val infos = PaymentRequestReadOnlyInfo.Factory(clock).fromInvoiceDisplayDetails(details)
    // Against 10 May, the deposit's 2500 of 2500 cents is Paid. The first installment, due 31
    // March with nothing paid, is Overdue. The second, due 20 May with 1000 of 3750 paid, is
    // Partially paid.
    val rows = PaymentRequestData.Factory(
      res, moneyFormatter, SimpleDateFormat("yyyy-MM-dd", Locale.US), PaymentRequestDisplayState.Factory(clock)
    ).createForDetails(infos)

    // The tip is left out: the deposit is 25% of $100, each installment half of the $75 left.
    assertEquals(
      listOf(
        PaymentRequestData("Deposit", "Due 2026-03-01", "$2500", "Paid", com.squareup.marin.R.color.marin_green),
        PaymentRequestData("Installment", "Due 2026-03-31", "$3750", "Overdue", com.squareup.marin.R.color.marin_red),
        PaymentRequestData("Installment", "Due 2026-05-20", "$3750", "Partially paid", com.squareup.marin.R.color.marin_blue)
      ),
      rows
    )
  }
}

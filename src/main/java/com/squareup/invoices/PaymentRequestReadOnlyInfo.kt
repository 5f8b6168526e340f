package com.squareup.invoices

import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import javax.inject.Inject

/**
 * One request of a sent invoice's payment schedule as the detail shows it: what it asks for, what
 * has been paid against it and the day it is due.
 */
data class PaymentRequestReadOnlyInfo(
  val paymentRequest: PaymentRequest,
  val requestedAmount: Money,
  val completedAmount: Money,
  val dueDate: YearMonthDay
) {

  class Factory @Inject constructor(
    private val clock: Clock
  ) {
    /**
     * The requests in schedule order, with their amounts of the invoice's total without tip (see
     * calculateAmounts).
     * Due days count from the day the invoice was first sent (or is scheduled to be, or today).
     * The states the server sends follow the invoice's own request order.
     */
    fun fromInvoiceDisplayDetails(
      invoiceDisplayDetails: InvoiceDisplayDetails
    ): List<PaymentRequestReadOnlyInfo> {
      val invoice = invoiceDisplayDetails.invoice
      val total = invoice.totalWithoutTip
      val zero = MoneyBuilder.of(0, total.currency_code)
      val completedByRequest = invoice.payment_request
        .zip(invoiceDisplayDetails.payment_request_state) { request, state ->
          request to (state.total_completed_amount ?: zero)
        }
        .toMap()
      val firstSentDate =
        Invoices.getFirstSentDate(invoiceDisplayDetails, invoice.scheduled_at, clock)

      val requests = invoice.payment_request.sortedPaymentRequests()
      val amounts = calculateAmounts(requests, total)
        ?: requests.map { it to (it.fixed_amount ?: zero) }
      return amounts.map { (request, amount) ->
        PaymentRequestReadOnlyInfo(
          paymentRequest = request,
          requestedAmount = amount,
          completedAmount = completedByRequest[request] ?: zero,
          dueDate = ProtoDates.addDays(firstSentDate, (request.relative_due_on ?: 0L).toInt())
        )
      }
    }
  }
}

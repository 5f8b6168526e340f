package com.squareup.invoices

import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates

/** The card or bank account on file that pays the invoice, as [Invoices.getInstrumentToken]. */
fun Invoice.Builder.getInstrumentToken(): String? =
  instrument_token.takeIf { Invoices.getAutomaticPaymentSource(this) != AutomaticPaymentSource.NONE }

fun Invoice.Builder.updateInstrumentToken(token: String?) {
  instrument_token = token
}

/** Rebuilds every payment request with [update] applied to its builder. */
fun Invoice.Builder.updateAllPaymentRequests(update: PaymentRequest.Builder.() -> Unit) {
  payment_request = payment_request.map { it.newBuilder().apply(update).build() }
}

/** Tipping is read from the last request ([Invoices.isTippingEnabled]); every request gets it. */
fun Invoice.Builder.setTippingEnabled(enabled: Boolean) {
  updateAllPaymentRequests { tipping_enabled = enabled }
}

fun Invoice.Builder.updateAutomaticPaymentSource(source: AutomaticPaymentSource) {
  updateAllPaymentRequests { automatic_payment_source = source }
}

/**
 * Makes the last request of the schedule due on [dueDate]: its due day is counted from
 * [firstSentDate], as [Invoices.getRemainderDueOn] reads it.
 */
fun Invoice.Builder.updateDueDate(
  firstSentDate: YearMonthDay,
  dueDate: YearMonthDay
) {
  val last = payment_request.sortedPaymentRequests().lastOrNull() ?: return
  val days = ProtoDates.countDaysBetweenAsUTC(firstSentDate, dueDate)
  payment_request = payment_request.map {
    if (it === last) it.newBuilder().relative_due_on(days).build() else it
  }
}

fun Contact.toInvoiceContact(): InvoiceContact = Invoices.toInvoiceContact(this)

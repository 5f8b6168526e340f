package com.squareup.features.invoices.widgets.paymentrequest

import com.squareup.features.invoices.widgets.SectionElement.EditButtonRowData
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay

/** The rows of an invoice's payment schedule while it is edited, one for each request. */
interface EditPaymentRequestRowDataFactory {
  fun fromPaymentRequests(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money,
    invoiceFirstSentDate: YearMonthDay
  ): List<EditButtonRowData>
}

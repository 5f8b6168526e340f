package com.squareup.invoices

import com.squareup.protos.common.Money

/**
 * A payment the merchant took outside the app for an invoice, to be recorded against it: the
 * invoice (token and the version the merchant saw), how it was paid, the amount, a note, and
 * whether the recipients get a receipt.
 */
data class RecordPaymentInfo(
  val invoiceToken: String,
  val invoiceVersion: String,
  val paymentMethod: InvoiceRecordPaymentTenderType,
  val amount: Money,
  val note: String?,
  val sendReceipt: Boolean
)

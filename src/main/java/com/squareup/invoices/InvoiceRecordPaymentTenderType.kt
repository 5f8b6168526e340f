/*
 * Pairs each payment tender choice with a string resource for display and the matching invoice
 * proto tender type, which it represents.
 */
package com.squareup.invoices

import com.squareup.common.invoices.R
import com.squareup.protos.client.invoice.InvoiceTenderDetails

enum class InvoiceRecordPaymentTenderType(
  val displayString: Int,
  val tenderType: InvoiceTenderDetails.TenderType
) {
  CASH(R.string.record_payment_tender_type_cash, InvoiceTenderDetails.TenderType.CASH),
  CHECK(R.string.record_payment_tender_type_check, InvoiceTenderDetails.TenderType.CHECK),
  OTHER(R.string.record_payment_tender_type_other, InvoiceTenderDetails.TenderType.OTHER)
}

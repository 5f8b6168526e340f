package com.squareup.invoices.ui

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.util.Optional
import io.reactivex.Observable

/** Runs the read-only view of one of a customer's invoices, opened from the customer's card. */
interface CrmInvoiceListRunner {
  /** Picks the invoice shown; its details load into [getCurrentInvoiceDisplayDetails]. */
  fun setCurrentInvoiceId(invoiceId: String)

  /** The shown invoice's details, empty until they load. */
  fun getCurrentInvoiceDisplayDetails(): Observable<Optional<InvoiceDisplayDetails>>

  /** Forgets the shown invoice. */
  fun clearCurrentInvoice()

  /** The full invoice is opening in the Invoices applet. */
  fun onViewFullInvoice()
}

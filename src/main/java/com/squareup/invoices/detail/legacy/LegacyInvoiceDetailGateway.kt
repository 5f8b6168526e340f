package com.squareup.invoices.detail.legacy

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.main.RegisterTreeKey

/** Shows an invoice's read-only detail through the screens that predate the detail workflow. */
interface LegacyInvoiceDetailGateway {
  fun showReadOnlyScreen(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    parent: RegisterTreeKey
  )
}

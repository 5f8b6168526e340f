package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.ui.main.RegisterTreeKey

/** Opens an invoice's details, read only, from outside the Invoices applet (a customer's card). */
interface InvoiceDetailGateway {
  fun showReadOnlyScreen(
    invoiceDisplayDetails: InvoiceDisplayDetails,
    parent: RegisterTreeKey
  )
}

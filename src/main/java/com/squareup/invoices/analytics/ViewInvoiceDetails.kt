/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewInvoiceDetails : InvoicesViewEvent("View Invoice Details", "Invoices")

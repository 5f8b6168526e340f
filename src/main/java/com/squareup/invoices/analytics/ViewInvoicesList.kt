/*
 * Singleton view event that passes two fixed strings to InvoicesViewEvent.
 */
package com.squareup.invoices.analytics

object ViewInvoicesList : InvoicesViewEvent("View Invoices List", "Invoices")

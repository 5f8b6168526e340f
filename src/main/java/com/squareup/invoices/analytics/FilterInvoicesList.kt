package com.squareup.invoices.analytics

/**
 * Invoices: Filter Invoices List
 *
 * Touch on a specific filter on the invoices dash.
 *
 * Note: this does *not* have properties attached to it.
 */
object FilterInvoicesList :
    InvoicesClickEvent("Filter Invoices List", "Invoices")

package com.squareup.invoices.analytics

/**
 * Invoices: Close Invoices Plus Upsell
 *
 * Tap to close the Invoices Plus upsell screen.
 */
object CloseInvoicesPlusUpsell : InvoicesClickEvent("Close Invoices Plus Upsell", "Invoices")
